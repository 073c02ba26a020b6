/*
 * The screen callbacks the payment card presenter drives, from progress and the Paystack hand-off
 * to success and errors.
 */
package com.telvovik.ipivi.ui.payment_card;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.ServiceModel;

import java.util.List;

public interface PaymentCardView extends BaseView {
    void showPayProgress(boolean value);

    void goToPaystack(co.paystack.android.model.Charge charge);

    void successBuyService(List<ServiceModel> selectedServices, co.paystack.android.model.Card chargeDetailModel);

    /**
     * Each flag is true when that card field failed validation, not only when it is empty.
     */
    void showValidationError(boolean cardNumberEmpty, boolean cardExpiryEmpty, boolean cardCVVEmpty);

    void setStartData(long adId, boolean showVerCodeEditView);

    void showErrorGetStartData();

    void showErrorPayment();
}
