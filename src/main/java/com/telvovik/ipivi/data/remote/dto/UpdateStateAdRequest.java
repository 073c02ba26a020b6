/*
 * Immutable Gson request body that sends one status value under "status_user", fixed at
 * construction.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class UpdateStateAdRequest {
    @SerializedName("status_user")
    private final long statusUser;

    public final long getStatusUser() {
        return this.statusUser;
    }

    public UpdateStateAdRequest(long statusUser) {
        this.statusUser = statusUser;
    }
}
