/*
 * Mutable Gson request body carrying the phone number under the "phone" key; it is null unless
 * set.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class SendVerifyCodeRequest {
    @SerializedName("phone")
    private String phone;

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
