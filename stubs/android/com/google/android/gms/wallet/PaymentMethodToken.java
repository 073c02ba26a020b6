// Stand-in for Google Pay (play-services-wallet), which no registry here serves.
package com.google.android.gms.wallet;

import java.io.Serializable;

/**
 * Serializable here; the library's PaymentMethodToken is Parcelable.
 */
public final class PaymentMethodToken implements Serializable {
    private final int tokenizationType;
    private final String token;

    public PaymentMethodToken(int tokenizationType, String token) {
        this.tokenizationType = tokenizationType;
        this.token = token;
    }

    public int getPaymentMethodTokenizationType() {
        return tokenizationType;
    }

    public String getToken() {
        return token;
    }
}
