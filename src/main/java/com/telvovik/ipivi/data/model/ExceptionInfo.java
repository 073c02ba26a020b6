/*
 * Immutable error report holding a message, an id and a user id. Gson maps these fields to and
 * from the JSON keys "message", "id" and "user_id". The Java field exceptionId therefore
 * corresponds to the key "id".
 */
package com.telvovik.ipivi.data.model;

import com.google.gson.annotations.SerializedName;

public final class ExceptionInfo {
    @SerializedName("message")
    private final String message;
    @SerializedName("id")
    private final String exceptionId;
    @SerializedName("user_id")
    private final int userId;

    public final String getMessage() {
        return this.message;
    }

    public final String getExceptionId() {
        return this.exceptionId;
    }

    public final int getUserId() {
        return this.userId;
    }

    public ExceptionInfo(String message, String exceptionId, int userId) {
        super();
        this.message = message;
        this.exceptionId = exceptionId;
        this.userId = userId;
    }
}
