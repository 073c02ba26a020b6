/*
 * Gson reads the reply's message key into the one field; if the key is missing, getMessage returns
 * null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/reset-password: the server's message about the sent recovery email.
 */
public final class PasswordRecoveryResponse {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
