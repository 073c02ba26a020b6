/*
 * Builds a request naming an ad, the services to buy with their quantities, and an optional coupon
 * code. The object cannot be changed after construction.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class InitializePaymentService {
    /**
     * Gson writes a Map with Long keys as a JSON object with string keys, so {5=2} is sent as
     * "services":{"5":2}.
     */
    @SerializedName("services")
    private final Map<Long, Integer> servicesForBuy;
    /**
     * These two keys are camelCase ("adId", "promoCoupon"), unlike the snake_case keys used by
     * most other request types here.
     */
    @SerializedName("adId")
    private final long adId;
    @SerializedName("promoCoupon")
    private final String couponCode;

    public InitializePaymentService(long adId, Map<Long, Integer> servicesForBuy, String couponCode) {
        this.adId = adId;
        // Stores the caller's map reference without copying it, so later changes to that map show
        // up in this request.
        this.servicesForBuy = servicesForBuy;
        this.couponCode = couponCode;
    }

    public final long getAdId() {
        return this.adId;
    }

    public final Map<Long, Integer> getServicesForBuy() {
        return this.servicesForBuy;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }
}
