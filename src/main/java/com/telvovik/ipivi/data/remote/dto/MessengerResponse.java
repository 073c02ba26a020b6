/*
 * Holds the code, message, name and status keys that Gson reads into this base class and into any
 * subclass, such as GetBlockedUserResponse. It has getters only, so the values come only from
 * deserialisation.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public class MessengerResponse {
    /**
     * The code is a boxed Integer, so it is null when the key is absent rather than 0.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStatus() {
        return this.status;
    }
}
