// Stand-in for Google Pay (play-services-wallet), which no registry here serves.
// What a completed Google Pay sheet hands back, carried in the result intent.
package com.google.android.gms.wallet;

import android.content.Intent;

import java.io.Serializable;

public final class PaymentData implements Serializable {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final CardInfo cardInfo;
    private final PaymentMethodToken paymentMethodToken;

    public PaymentData(CardInfo cardInfo, PaymentMethodToken paymentMethodToken) {
        this.cardInfo = cardInfo;
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent intent) {
        // Read as a Serializable extra; the library's PaymentData is Parcelable instead.
        return intent == null ? null : (PaymentData) intent.getSerializableExtra(EXTRA_PAYMENT_DATA);
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
