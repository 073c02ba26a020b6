/*
 * Immutable Gson request body for buying services on an ad through Paystack. It carries a payment
 * token and an optional currency id.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class SellWithPaystackRequest {
    @SerializedName("adId")
    private final long adId;
    /**
     * Nullable. Gson omits null fields by default, so a missing currency leaves the "currencyId"
     * key out of the JSON.
     */
    @SerializedName("currencyId")
    private final Long currencyId;
    @SerializedName("payToken")
    private final String payToken;
    @SerializedName("services")
    private final Map<Long, Integer> servicesForBuy;

    public final long getAdId() {
        return this.adId;
    }

    public final Long getCurrencyId() {
        return this.currencyId;
    }

    public final String getPayToken() {
        return this.payToken;
    }

    public final Map<Long, Integer> getServicesForBuy() {
        return this.servicesForBuy;
    }

    // Default-argument constructor: bit 8 of the mask means currencyId was omitted.
    public SellWithPaystackRequest(long adId, Map<Long, Integer> servicesForBuy, String payToken, Long currencyId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 turns any passed currencyId into null, while mask 0 forwards it
        // unchanged. Other mask bits are ignored here.
        this(adId, servicesForBuy, payToken, (mask & 8) != 0 ? null : currencyId);
    }

    public SellWithPaystackRequest(long adId, Map<Long, Integer> servicesForBuy, String payToken, Long currencyId) {
        this.adId = adId;
        this.servicesForBuy = servicesForBuy;
        this.payToken = payToken;
        this.currencyId = currencyId;
    }
}
