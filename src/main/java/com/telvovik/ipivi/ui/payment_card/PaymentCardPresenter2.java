/*
 * Runs a card payment for a cart of services. setPaymentRequest stores the cart, Paystack data, ad
 * id and action type. setCharge validates a card and then asks the use case for a payment gateway.
 * A Stripe gateway fetches a token and verifies it with checkCoupon. A Paystack gateway sets the
 * SDK key and sends the view a Charge, after which setReference and then onPayCompleted must be
 * called so applyCoupon can verify. Both paths end in onVerifyResult, every request failure goes
 * through handleError, and all subscriptions share one CompositeDisposable that clearDisposables
 * empties.
 */
package com.telvovik.ipivi.ui.payment_card;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.PaystackDataForPayModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.mapper.ServiceMapper;
import com.telvovik.ipivi.ui.payment_card.model.StartDataForPaymentCardScreen;
import com.telvovik.ipivi.ui.sell_faster.data.ServiceSelection;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;

public final class PaymentCardPresenter2 extends PaymentCardPresenter {

    private final PaymentUseCase paymentUseCase;
    private final AnalyticsService analyticsService;

    /**
     * Kept non-null. setPaymentRequest turns a missing action type into "", and
     * trackSelectedServices sends nothing on "".
     */
    private String actionType = "";

    /**
     * Null when start data was missing, which blocks startPayment.
     */
    private ServiceSelection cart;
    private PaystackDataForPayModel paystackData;
    /**
     * Taken from the start data's ad id; 0 when no start data was given, which startPayment
     * rejects.
     */
    private long accountId;
    /**
     * Paystack reference from setReference; reset to null at each payment start and read by
     * onPayCompleted.
     */
    private String verificationCode;
    /**
     * Kept only so the success view can receive the card that paid.
     */
    private co.paystack.android.model.Card selectedCard;

    /**
     * clear() is used rather than dispose(), so pending requests are cancelled but later
     * subscriptions can still be added.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public PaymentCardPresenter2(PaymentUseCase paymentUseCase, AnalyticsService analyticsService) {
        super();
        this.paymentUseCase = paymentUseCase;
        this.analyticsService = analyticsService;
    }

    @Override
    public void setPaymentRequest(final StartDataForPaymentCardScreen startData) {
        // A null startData leaves the cart null, 0 and "" in place, so the view gets
        // showErrorGetStartData.
        cart = (startData != null) ? startData.getServiceForPay() : null;
        paystackData = (startData != null) ? startData.getPaystackDataForPayModel() : null;
        accountId = (startData != null) ? startData.getAdId() : 0;
        String type = (startData != null) ? startData.getActionType() : null;
        actionType = (type != null) ? type : "";

        if (cart != null) {
            // The second argument is true only when Paystack data came with the start data.
            getViewState().setStartData(cart.getAdId(), paystackData != null);
        } else {
            getViewState().showErrorGetStartData();
        }
    }

    @Override
    public void setCharge(co.paystack.android.model.Card cardInfo) {
        if (cardInfo.isValid()) {
            selectedCard = cardInfo;
            startPayment(cardInfo);
        } else {
            // Each flag is true for the part that failed, e.g. a good number with an expired date
            // gives (false, true, false).
            getViewState().showValidationError(!cardInfo.validNumber(), !cardInfo.validExpiryDate(), !cardInfo.validCVC());
        }
    }

    private void openPaystackScreen(co.paystack.android.model.Card cardInfo, PaystackDataForPayModel data) {
        // Without Paystack data no Charge can be built, so the progress started in startPayment is
        // ended here.
        if (data != null) {
            co.paystack.android.model.Charge charge = ServiceMapper.toCharge(new Pair(cardInfo, data));
            getViewState().goToPaystack(charge);
        } else {
            getViewState().showPayProgress(false);
            getViewState().showErrorPayment();
        }
    }

    private void payWithStripe(co.paystack.android.model.Card cardInfo, String key) {
        // The token returned for the Stripe card is used as the reference that verifyPayment
        // checks.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(paymentUseCase.fetchPaymentToken(ServiceMapper.toStripeCard(cardInfo), key))
                .subscribe(it -> {
                    forwardPaymentKey(this, it);
                }, it -> {
                    forwardError(this, it);
                });
        disposables.add(disposable);
    }

    private void verifyPayment(String reference) {
        // The boolean result goes to onVerifyResult; errors hide the progress through handleError.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(paymentUseCase.checkCoupon(accountId, getServices(), reference))
                .subscribe(it -> {
                    forwardVerifyResult(this, it);
                }, it -> {
                    forwardError(this, it);
                });
        disposables.add(disposable);
    }

    /**
     * Hides progress first, then hands off to the inherited four-argument overload with a fallback
     * that shows the payment error.
     */
    private void handleError(Throwable error) {
        getViewState().showPayProgress(false);
        handleError(getViewState(), error, true, it -> {
            getViewState().showErrorPayment();
            return Unit.INSTANCE;
        });
    }

    private void onVerifyResult(boolean success) {
        // Progress is hidden in both outcomes.
        getViewState().showPayProgress(false);
        if (success) {
            // Analytics run before successBuyService. With an empty actionType,
            // trackSelectedServices sends nothing and the success view is still shown.
            trackSelectedServices();
            getViewState().successBuyService(getServices(), selectedCard);
        } else {
            getViewState().showErrorPayment();
        }
    }

    private void startPayment(co.paystack.android.model.Card cardInfo) {
        // A missing or empty service list or an account id of 0 or below stops before any request,
        // so no progress is ever shown.
        boolean errorViewVisible = ((cart != null) ? cart.getServices() : null) == null
                || ((cart != null) ? cart.getServices() : null).isEmpty()
                || accountId <= 0;

        if (errorViewVisible) {
            getViewState().showErrorPayment();
            return;
        }

        // Clears an old Paystack reference so onPayCompleted cannot verify with a code from an
        // earlier attempt.
        setReference(null);

        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(paymentUseCase.getPaymentGateway())
                .doOnSubscribe(it -> {
                    getViewState().showPayProgress(true);
                })
                .subscribe(model -> {
                    String paymentKey = model.getPaymentKey();

                    boolean paymentSent = true;
                    // An empty key or a gateway type other than STRIPE or PAYSTACK counts as not
                    // sent and ends in the payment error.
                    if (paymentKey.length() > 0) {
                        switch (model.getGatewayType()) {
                            case STRIPE:
                                forwardStripeKey(this, cardInfo, paymentKey);
                                break;
                            case PAYSTACK:
                                // the payment SDK gets the gateway key before the charge is built
                                co.paystack.android.PaystackSdk.setPublicKey(paymentKey);
                                forwardPaystackData(this, cardInfo, getPaystackData(this));
                                break;
                            default:
                                paymentSent = false;
                                break;
                        }
                    } else {
                        paymentSent = false;
                    }

                    if (!paymentSent) {
                        getViewState().showPayProgress(false);
                        getViewState().showErrorPayment();
                    }
                }, it -> {
                    forwardError(this, it);
                });
        disposables.add(disposable);
    }

    /**
     * Never returns null; a missing cart or list becomes an empty list.
     */
    private List<ServiceModel> getServices() {
        List<ServiceModel> services = (cart != null) ? cart.getServices() : null;
        return (services != null) ? services : CollectionsKt.emptyList();
    }

    private void trackSelectedServices() {
        // An empty actionType is skipped rather than tracked.
        if (actionType.length() <= 0) {
            return;
        }

        // One event per service, e.g. action type "boost" and service "Top" with count 2 send
        // {"boost": {"Top": 2}} under "sell_faster".
        for (ServiceModel serviceModel : getServices()) {
            analyticsService.trackEvent(
                    "sell_faster",
                    MapsKt.mapOf(TuplesKt.to(actionType, MapsKt.mapOf(TuplesKt.to(
                            serviceModel.getName(),
                            serviceModel.getSelectedCount()
                    ))))
            );
        }
    }

    @Override
    public void setReference(String reference) {
        this.verificationCode = reference;
    }

    @Override
    public void onPayCompleted() {
        // Applies only after the Paystack path has set a non-empty reference; it verifies with
        // applyCoupon, while the Stripe path uses checkCoupon.
        String code = getVerificationCode();
        if (code != null && code.length() > 0) {
            io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(paymentUseCase.applyCoupon(accountId, getServices(), code))
                    .subscribe(it -> {
                        forwardVerifyResult(this, it);
                    }, it -> {
                        forwardError(this, it);
                    });
            disposables.add(disposable);
        } else {
            getViewState().showPayProgress(false);
            getViewState().showErrorPayment();
        }
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Lets the gateway callback read the Paystack data captured by setPaymentRequest.
     */
    public static final PaystackDataForPayModel getPaystackData(PaymentCardPresenter2 presenter) {
        return presenter.paystackData;
    }

    // Static entry points used by the subscription callbacks.
    public static final void forwardPaystackData(PaymentCardPresenter2 presenter, final co.paystack.android.model.Card cardInfo, final PaystackDataForPayModel data) {
        final PaymentCardPresenter2 paymentCardPresenter2 = presenter;
        paymentCardPresenter2.openPaystackScreen(cardInfo, data);
    }

    public static final void forwardStripeKey(PaymentCardPresenter2 presenter, final co.paystack.android.model.Card cardInfo, final String key) {
        final PaymentCardPresenter2 paymentCardPresenter2 = presenter;
        paymentCardPresenter2.payWithStripe(cardInfo, key);
    }

    /**
     * The Stripe token is passed on as the verification reference.
     */
    public static final void forwardPaymentKey(PaymentCardPresenter2 presenter, final String key) {
        final PaymentCardPresenter2 paymentCardPresenter2 = presenter;
        paymentCardPresenter2.verifyPayment(key);
    }

    public static final void forwardError(PaymentCardPresenter2 presenter, final Throwable error) {
        final PaymentCardPresenter2 paymentCardPresenter2 = presenter;
        paymentCardPresenter2.handleError(error);
    }

    public static final void forwardVerifyResult(PaymentCardPresenter2 presenter, final boolean success) {
        final PaymentCardPresenter2 paymentCardPresenter2 = presenter;
        paymentCardPresenter2.onVerifyResult(success);
    }

    /**
     * Cancels all pending gateway, token and verification requests.
     */
    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
