/*
 * Holds a payment gateway name, a public key, a supported flag and nested GatewaySettingsDto
 * settings, all read by Gson.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class PaymentGatewayDto {
    /**
     * Boxed Boolean, so it is null when the key is absent, and isGooglePaySupported() must be
     * null-checked before it is used as a condition.
     */
    @SerializedName("google_pay_supported")
    private Boolean isGooglePaySupported;
    @SerializedName("payment_gateway")
    private String paymentGateway;
    /**
     * The nested "settings" object becomes a GatewaySettingsDto and is null when absent, so
     * getGatewaySettings().getPaymentWidget() needs a null check first.
     */
    @SerializedName("settings")
    private GatewaySettingsDto gatewaySettings;
    @SerializedName("public_payment_key")
    private String publicPaymentKey;

    public final String getPaymentGateway() {
        return this.paymentGateway;
    }

    public final void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public final Boolean isGooglePaySupported() {
        return this.isGooglePaySupported;
    }

    public final void setGooglePaySupported(Boolean isGooglePaySupported) {
        this.isGooglePaySupported = isGooglePaySupported;
    }

    public final GatewaySettingsDto getGatewaySettings() {
        return this.gatewaySettings;
    }

    public final void setGatewaySettings(GatewaySettingsDto gatewaySettings) {
        this.gatewaySettings = gatewaySettings;
    }

    public final String getPublicPaymentKey() {
        return this.publicPaymentKey;
    }

    public final void setPublicPaymentKey(String publicPaymentKey) {
        this.publicPaymentKey = publicPaymentKey;
    }
}
