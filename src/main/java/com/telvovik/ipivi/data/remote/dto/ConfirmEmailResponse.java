/*
 * A Gson reply with one field. The setter lets code build or change an instance, and a missing
 * JSON key yields null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/send-confirm-email: the server's message to show the user.
 */
public final class ConfirmEmailResponse {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
