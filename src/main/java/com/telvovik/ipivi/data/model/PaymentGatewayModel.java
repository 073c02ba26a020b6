/*
 * Payment gateway settings: which gateway to use, its payment key, and whether Google Pay is
 * supported. Gson maps the fields from JSON keys of the same names.
 */
package com.telvovik.ipivi.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentGatewayModel {
    @SerializedName("gatewayType")
    private GatewayType gatewayType;
    @SerializedName("paymentKey")
    private String paymentKey;
    @SerializedName("isGooglePaySupported")
    private boolean isGooglePaySupported;

    public final void setGooglePaySupported(boolean isGooglePaySupported) {
        this.isGooglePaySupported = isGooglePaySupported;
    }

    public final GatewayType getGatewayType() {
        return this.gatewayType;
    }

    public final void setGatewayType(GatewayType gatewayType) {
        this.gatewayType = gatewayType;
    }

    public final String getPaymentKey() {
        return this.paymentKey;
    }

    public final void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public final boolean isGooglePaySupported() {
        return this.isGooglePaySupported;
    }

    public PaymentGatewayModel(GatewayType gatewayType, String paymentKey, boolean isGooglePaySupported) {
        super();
        this.gatewayType = gatewayType;
        this.paymentKey = paymentKey;
        this.isGooglePaySupported = isGooglePaySupported;
    }

    public PaymentGatewayModel() {
        // Mask 7 replaces all three arguments. The defaults are GatewayType.NONE, an empty key and
        // false, not nulls. Gson uses a no-argument constructor when one exists, so JSON that
        // lacks a key keeps these values.
        this(null, null, false, 7, null);
    }

    // Applies default values for the arguments whose bit is set in mask
    public PaymentGatewayModel(GatewayType gatewayType, String paymentKey, boolean isGooglePaySupported, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects the gateway type, bit 2 the key and bit 4 the Google Pay flag.
        this((mask & 1) != 0 ? GatewayType.NONE : gatewayType,
                (mask & 2) != 0 ? "" : paymentKey,
                (mask & 4) != 0 ? false : isGooglePaySupported);
    }
}
