/*
 * Adds a single "blocked" flag to the common MessengerResponse fields.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class IsUserBlockedResponse extends MessengerResponse {
    /**
     * The field is a primitive, so a missing or null JSON value reads as false rather than null.
     */
    @SerializedName("blocked")
    private boolean blocked;

    public final boolean getBlocked() {
        return this.blocked;
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
