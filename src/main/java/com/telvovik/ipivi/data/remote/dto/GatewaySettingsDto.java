/*
 * Holds the string that Gson reads from "widget_code_android"; it stays null when the key is
 * absent.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class GatewaySettingsDto {
    @SerializedName("widget_code_android")
    private String paymentWidget;

    public final String getPaymentWidget() {
        return this.paymentWidget;
    }

    public final void setPaymentWidget(String paymentWidget) {
        this.paymentWidget = paymentWidget;
    }
}
