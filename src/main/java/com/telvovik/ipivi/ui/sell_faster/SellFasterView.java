/*
 * Declares the calls a payment screen's view must handle beyond those that BaseView supplies:
 * moving to other screens, starting Google Pay, card or pwDataRequest payment, showing coupons and
 * terms, cost and service list, loading states and the payment-success callback. Every method
 * returns void, so SellFasterPresenter can relay each call to its views and record it as a command
 * without collecting any results.
 */
package com.telvovik.ipivi.ui.sell_faster;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.ui.payment_card.model.StartDataForPaymentCardScreen;
import com.telvovik.ipivi.ui.sell_faster.enums.PaymentMethod;
import com.google.android.gms.wallet.PaymentData;
import com.tordaria.pwunifiedsdk.core.UnifiedRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * The error methods and goToLoginScreen that the presenter calls on its views are not declared
 * here, so implementations receive them through BaseView.
 */
public interface SellFasterView extends BaseView {
    void goNextScreen(boolean needAddress);

    void setGooglePayEnabled(boolean given);

    void goToSettingsScreen(PageModel page);

    /**
     * The parameter is named card here, while SellFasterPresenter's override names it data.
     * Callers are unaffected, since Java matches overrides by parameter types.
     */
    void showPaymentCardScreen(StartDataForPaymentCardScreen card);

    void showPayWithTordaRia(UnifiedRequest pwDataRequest);

    void goGooglePay(Task<PaymentData> task);

    void successPayForServices(List<ServiceModel> services, PaymentMethod method, String billUrl);

    void showErrorPay();

    void goToSelectCoupon(CouponModel coupon);

    void goToShowAd(Long id);

    void showSelectedCoupon(CouponModel coupon);

    void showConfirmTermsBlock(List<PageModel> pages);

    void logFbPaymentDoneEvent();

    void setAdInfo(AdModel ad);

    void showLoading(boolean show);

    void showProgressDialog(boolean show);

    void setCostService(long cost);

    void setListService(List<ServiceModel> list);
}
