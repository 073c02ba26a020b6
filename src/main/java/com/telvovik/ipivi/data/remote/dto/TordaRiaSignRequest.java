/*
 * Carries a sign version, an invoice id and the string to sign, which Gson writes under camelCase
 * keys.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

public final class TordaRiaSignRequest {
    /**
     * signVersion and invoiceId are primitives, so they serialise as 0 rather than being left out
     * when unset.
     */
    @SerializedName("signVersion")
    private int signVersion;
    @SerializedName("invoiceId")
    private long invoiceId;
    @SerializedName("stringToSign")
    private String stringToSign;

    /**
     * The parameter order (signVersion, stringToSign, invoiceId) differs from the field order, so
     * positional callers must put the string second and the long last.
     */
    public TordaRiaSignRequest(int signVersion, String stringToSign, long invoiceId) {
        this.signVersion = signVersion;
        this.stringToSign = stringToSign;
        this.invoiceId = invoiceId;
    }

    public final int getSignVersion() {
        return this.signVersion;
    }

    public final void setSignVersion(int signVersion) {
        this.signVersion = signVersion;
    }

    public final long getInvoiceId() {
        return this.invoiceId;
    }

    public final void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public final String getStringToSign() {
        return this.stringToSign;
    }

    public final void setStringToSign(String stringToSign) {
        this.stringToSign = stringToSign;
    }
}
