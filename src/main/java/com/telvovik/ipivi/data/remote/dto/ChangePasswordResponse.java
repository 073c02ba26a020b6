/*
 * Gson deserializes this through @SerializedName; a reply without message leaves the field, and so
 * getMessage, null.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to user/change-password: the server's confirmation text.
 */
public final class ChangePasswordResponse {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
