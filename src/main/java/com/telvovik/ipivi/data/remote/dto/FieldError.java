/*
 * Holds one field-level error read from "field" and "message". There are no setters.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class FieldError {
    @SerializedName("field")
    private final String field;
    @SerializedName("message")
    private final String message;

    public final String getField() {
        return this.field;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Both values start as empty strings, so a FieldError whose JSON lacks either key returns ""
     * instead of null.
     */
    public FieldError() {
        this.field = "";
        this.message = "";
    }
}
