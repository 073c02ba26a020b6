/*
 * Mutable Gson response body exposing only the numeric "status" of an SMS verification; null when
 * absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SmsVerificationStatusDto {
    @SerializedName("status")
    private Integer status;

    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
