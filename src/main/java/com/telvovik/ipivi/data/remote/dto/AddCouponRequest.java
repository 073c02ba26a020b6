/*
 * Request body carrying a single promo code, which Gson writes under the camelCase key promoCoupon
 * rather than a snake_case one.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на добавление Промокода
 *
 * @property[couponCode] - Промокод
 */
public final class AddCouponRequest {

    @SerializedName("promoCoupon")
    private String couponCode;

    /**
     * Sets the code at construction, so each instance is built with the value to send.
     */
    public AddCouponRequest(String couponCode) {
        this.couponCode = couponCode;
    }

    public final String getCouponCode() {
        return couponCode;
    }

    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
