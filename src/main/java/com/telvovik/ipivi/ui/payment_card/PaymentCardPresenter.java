/*
 * Abstract contract that the activity calls with the start data, the entered card, the Paystack
 * reference and charge completion; results go back through PaymentCardView.
 */
package com.telvovik.ipivi.ui.payment_card;

import co.paystack.android.model.Card;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.payment_card.model.StartDataForPaymentCardScreen;

public abstract class PaymentCardPresenter extends BasePresenter<PaymentCardView> {

    public abstract void setPaymentRequest(StartDataForPaymentCardScreen start);

    public abstract void setCharge(Card cardInfo);

    public abstract void setReference(String reference);

    public abstract void onPayCompleted();
}
