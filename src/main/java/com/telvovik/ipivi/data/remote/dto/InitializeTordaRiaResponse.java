/*
 * Holds the invoice id, amount, payment name, email and currency code that Gson reads when this
 * payment is initialised. The fields are final and have getters only.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitializeTordaRiaResponse {
    @SerializedName("amount")
    private final Long amount;
    /**
     * The key is "currency_code", which differs from the "currencyCode" key used by
     * InitializePaystackResponse, so the two classes cannot share one annotation.
     */
    @SerializedName("currency_code")
    private final String currencyCode;
    @SerializedName("email")
    private final String email;
    @SerializedName("invoice_id")
    private final Long invoiceId;
    @SerializedName("payment_name")
    private final String paymentName;

    /**
     * Mask bits follow parameter order: 1 invoiceId, 2 amount, 4 paymentName, 8 email, 16
     * currencyCode. A set bit replaces that argument with null.
     */
    public InitializeTordaRiaResponse(Long invoiceId, Long amount, String paymentName, String email, String currencyCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : invoiceId, (mask & 2) != 0 ? null : amount, (mask & 4) != 0 ? null : paymentName,
                (mask & 8) != 0 ? null : email, (mask & 16) != 0 ? null : currencyCode);
    }

    public final String getPaymentName() {
        return this.paymentName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final Long getInvoiceId() {
        return this.invoiceId;
    }

    public final Long getAmount() {
        return this.amount;
    }

    public InitializeTordaRiaResponse(Long invoiceId, Long amount, String paymentName, String email, String currencyCode) {
        this.invoiceId = invoiceId;
        this.amount = amount;
        this.paymentName = paymentName;
        this.email = email;
        this.currencyCode = currencyCode;
    }

    public InitializeTordaRiaResponse() {
        // Mask 31 covers all five bits, so the no-argument form leaves every field null until Gson
        // fills it.
        this((Long)null, (Long)null, (String)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
    }
}
