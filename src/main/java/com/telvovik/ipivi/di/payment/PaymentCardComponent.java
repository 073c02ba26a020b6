/*
 * Declares the payment card presenter that this dependency graph exposes.
 */
package com.telvovik.ipivi.di.payment;

import com.telvovik.ipivi.ui.payment_card.PaymentCardPresenter;

public interface PaymentCardComponent {

    PaymentCardPresenter presenter();
}
