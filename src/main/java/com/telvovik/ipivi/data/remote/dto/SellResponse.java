/*
 * Mutable Gson response body holding only the numeric "status", which is null when the key is
 * absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SellResponse {
    @SerializedName("status")
    private Integer status;

    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
