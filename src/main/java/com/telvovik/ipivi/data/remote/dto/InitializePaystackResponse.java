/*
 * Holds the access code, amount, email, currency code and reference that Gson reads when this
 * payment is initialised. Every field is final with only a getter, so values come from a
 * constructor or from Gson.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitializePaystackResponse {
    @SerializedName("access_code")
    private final String accessCode;
    @SerializedName("amount")
    private final Long amount;
    /**
     * This key is "currencyCode", while the TordaRia response uses "currency_code".
     */
    @SerializedName("currencyCode")
    private final String currencyCode;
    @SerializedName("email")
    private final String email;
    @SerializedName("reference")
    private final String reference;

    /**
     * Bits in mask null out arguments in parameter order: 1 accessCode, 2 amount, 4 email, 8
     * currencyCode, 16 reference. For example, mask 6 keeps only accessCode, currencyCode and
     * reference.
     */
    public InitializePaystackResponse(String accessCode, Long amount, String email, String currencyCode, String reference, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : accessCode, (mask & 2) != 0 ? null : amount, (mask & 4) != 0 ? null : email,
                (mask & 8) != 0 ? null : currencyCode, (mask & 16) != 0 ? null : reference);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getReference() {
        return this.reference;
    }

    public final String getAccessCode() {
        return this.accessCode;
    }

    public final Long getAmount() {
        return this.amount;
    }

    /**
     * Parameters go email before currencyCode, which differs from the field declaration order, so
     * positional callers must follow this signature.
     */
    public InitializePaystackResponse(String accessCode, Long amount, String email, String currencyCode, String reference) {
        this.accessCode = accessCode;
        this.amount = amount;
        this.email = email;
        this.currencyCode = currencyCode;
        this.reference = reference;
    }

    public InitializePaystackResponse() {
        // Mask 31 sets all five bits (1+2+4+8+16), so every field starts null and any JSON key
        // Gson does not find stays null.
        this((String)null, (Long)null, (String)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
    }
}
