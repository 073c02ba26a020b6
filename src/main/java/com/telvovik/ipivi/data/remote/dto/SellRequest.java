/*
 * Immutable Gson request body that ties an ad id to the services being bought and a Stripe payment
 * token. All three values are fixed at construction.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class SellRequest {
    @SerializedName("adId")
    private final long adId;
    /**
     * Gson writes map keys as strings, so {5: 2} is sent as "services":{"5":2}.
     */
    @SerializedName("services")
    private final Map<Long, Integer> servicesForBuy;
    @SerializedName("stripeToken")
    private final String stripeToken;

    public final long getAdId() {
        return this.adId;
    }

    public final Map<Long, Integer> getServicesForBuy() {
        return this.servicesForBuy;
    }

    public final String getStripeToken() {
        return this.stripeToken;
    }

    public SellRequest(long adId, String stripeToken, Map<Long, Integer> servicesForBuy) {
        this.adId = adId;
        this.stripeToken = stripeToken;
        this.servicesForBuy = servicesForBuy;
    }
}
