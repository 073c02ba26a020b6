package com.telvovik.ipivi.ui.payment_card;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.ServiceModel;

import java.util.List;

public interface PaymentCardView extends BaseView {
    void showPayProgress(boolean value);

    void goToPaystack(d.a.a.i.b_2 charge);

    void successBuyService(List<ServiceModel> selectedServices, d.a.a.i.a_2 chargeDetailModel);

    /**
     * Flags come in number, expiry, CVV order. The presenter sets each one to the negation of j(),
     * i() or h().
     */
    void showValidationError(boolean cardNumberEmpty, boolean cardExpiryEmpty, boolean cardCVVEmpty);

    void setStartData(long adId, boolean showVerCodeEditView);

    void showErrorGetStartData();

    void showErrorPayment();
}
