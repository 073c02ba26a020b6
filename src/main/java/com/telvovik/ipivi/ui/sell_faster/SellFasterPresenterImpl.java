/*
 * Drives the sell-faster screen. It loads an ad's paid promotion options and keeps a running total
 * cost as services are picked or removed. It then sends payment to whichever gateway the backend
 * reports: a TordaRia request, a Paystack card screen, a plain card screen or Google Pay. Each
 * request runs through performOnIOSingle, toggles a loading or progress indicator on the view, and
 * joins one CompositeDisposable that onDestroy clears. The shared state is adId, totalCost,
 * category, coupon and payOrderId. onAdIdSelected should run first because it sets the ad and
 * category and resets the total. Until onPayOrderCreated runs, the done event is skipped and the
 * TordaRia result events send an empty invoice id.
 */
package com.telvovik.ipivi.ui.sell_faster;

import android.app.Application;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.GatewayType;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.PaymentGatewayModel;
import com.telvovik.ipivi.data.model.TordaRiaInfoForPay;
import com.telvovik.ipivi.data.model.PaystackDataForPayModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.telvovik.ipivi.ui.payment_card.model.StartDataForPaymentCardScreen;
import com.telvovik.ipivi.ui.sell_faster.data.SellFasterState;
import com.telvovik.ipivi.ui.sell_faster.data.ServiceSelection;
import com.telvovik.ipivi.ui.sell_faster.enums.PaymentMethod;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.usecase.SellFasterService;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.util3.CouponDiscountCalculator;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import io.reactivex.Single;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class SellFasterPresenterImpl extends SellFasterBasePresenter {
    /**
     * Holds the property reference for the lazily built payments client, filled once by the static
     * block.
     */
    static final kotlin.reflect.KProperty[] $$delegatedProperties;
    private final Application application;
    private final AnalyticsService analyticsService;
    /**
     * Owns every subscription this presenter starts, so onDestroy can dispose all pending requests
     * at once.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final SellFasterService sellFasterUseCase;
    private final PaymentUseCase paymentUseCase;
    /**
     * Yields one PaymentsClient, created on the first getPaymentsClient call and reused after
     * that.
     */
    private final kotlin.Lazy paymentsClientLazy;
    /**
     * Ad being promoted. It is -1 until onAdIdSelected runs, and it is stored even when that call
     * rejects a non-positive id.
     */
    private long adId;
    /**
     * Running price of the selected services. It is reset to the loaded state's minimum cost,
     * moved up or down by select and remove, and replaced by a recalculated offer total.
     */
    private long totalCost;
    /**
     * Category of the loaded ad, read only for analytics parameters. It stays null until the ad
     * state arrives.
     */
    private CategoryModel category;
    /**
     * Coupon chosen by the user, possibly null. It is sent with offer and payment requests and
     * reported when a payment is done.
     */
    private CouponModel coupon;
    /**
     * Id of the order or invoice in progress. It stays null until a gateway path reports one
     * through onPayOrderCreated.
     */
    private String payOrderId;

    static {
        // Registers the paymentsClient property reference at index 0, which getPaymentsClient
        // reads.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl paymentsClientProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SellFasterPresenterImpl.class), "paymentsClient",
                "getPaymentsClient()Lcom/google/android/gms/wallet/PaymentsClient;");
        Reflection.property1(paymentsClientProperty);
        properties[0] = paymentsClientProperty;
        $$delegatedProperties = properties;
        new Companion(null);
    }

    /**
     * Null dependencies throw before anything is stored. The payments client is not built until it
     * is first needed.
     */
    public SellFasterPresenterImpl(Application application, AnalyticsService analyticsService, SellFasterService sellFasterUseCase, PaymentUseCase paymentUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(sellFasterUseCase, "sellFasterUseCase");
        Intrinsics.checkParameterIsNotNull(paymentUseCase, "paymentUseCase");
        this.application = application;
        this.analyticsService = analyticsService;
        this.sellFasterUseCase = sellFasterUseCase;
        this.paymentUseCase = paymentUseCase;
        // A single composite is created per presenter and reused for every request it makes.
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Creates the payments client on first use
        final class PaymentsClientInitializer extends Lambda<PaymentsClient> implements kotlin.jvm.functions.Function0<PaymentsClient> {
            PaymentsClientInitializer() {
                super(0);
            }

            @Override
            public final PaymentsClient invoke() {
                Application application = SellFasterPresenterImpl.this.application;
                Wallet.WalletOptions.Builder optionsBuilder = new Wallet.WalletOptions.Builder();
                optionsBuilder.setEnvironment(1);
                return Wallet.getPaymentsClient(application, optionsBuilder.build());
            }
        }
        this.paymentsClientLazy = kotlin.LazyKt.lazy(new PaymentsClientInitializer());
        // No ad is selected yet. onScreenShown and trackCouponOpened report this value if they run
        // before onAdIdSelected.
        this.adId = -1L;
    }

    /**
     * Second step of the TordaRia path after onPayClicked. It asks for invoice data for the ad,
     * the services and the current coupon, records the invoice id as the pay order, then builds
     * the unified request that goes to the view.
     */
    private final void startTordaRia(final PaymentGatewayModel paymentGatewayModel, final long adId, final List<ServiceModel> services) {
        Single maybe = this.paymentUseCase.getTordaRiaInfo(adId, services, this.coupon).flatMap(new io.reactivex.functions.Function() {
            public final Single apply(TordaRiaInfoForPay it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The order is recorded before the request is built. So sell_faster_pay and the
                // later TordaRia result events carry this invoice id even if createTordaRiaRequest
                // fails.
                SellFasterPresenterImpl.this.onPayOrderCreated(String.valueOf(it.getInvoiceId()));
                return paymentUseCase.createTordaRiaRequest(it, paymentGatewayModel);
            }

            @Override
            public Object apply(Object value) {
                // Generic entry point that the Rx chain calls; it casts the value and forwards it
                // to the typed apply.
                return apply((TordaRiaInfoForPay) value);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(maybe, "paymentUseCase\n         \u2026ntInfo)\n                }");
        // onPayClicked opened the progress dialog and left it open for this step, so it is closed
        // here on success or failure.
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(maybe).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                SellFasterPresenterImpl.this.getViewState().showProgressDialog(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<com.tordaria.pwunifiedsdk.core.UnifiedRequest>() {
            @Override
            public final void accept(com.tordaria.pwunifiedsdk.core.UnifiedRequest paymentResult) {
                SellFasterPresenterImpl.this.getViewState().showPayWithTordaRia(paymentResult);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                SellFasterPresenterImpl sellFasterPresenterImpl = SellFasterPresenterImpl.this;
                SellFasterView viewState = SellFasterPresenterImpl.this.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                // Failures go to the shared error handler with false and no extra callback, as in
                // the other gateway steps.
                BasePresenter.handleError$default(sellFasterPresenterImpl, viewState, throwable, false, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Adds invoice_id to the common user and category parameters. The put works because
     * buildCommonParams returns a mutable map.
     */
    private final Map<String, Object> buildInvoiceParams(String invoiceId) {
        Map<String, Object> localMap = buildCommonParams();
        localMap.put("invoice_id", invoiceId);
        return localMap;
    }

    /**
     * Second step of the Paystack path. It fetches payment data for the ad, the services and the
     * coupon, records its reference as the pay order, and opens the card screen with the services,
     * the current total and that data.
     */
    private final void startPaystack(final long adId, final List<ServiceModel> services) {
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.paymentUseCase.getPaystackData(adId, services, this.coupon)).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                SellFasterPresenterImpl.this.getViewState().showProgressDialog(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<PaystackDataForPayModel>() {
            @Override
            public final void accept(PaystackDataForPayModel paystackDataForPayModel) {
                // The Paystack reference becomes the order id for the later done and result
                // events.
                SellFasterPresenterImpl.this.onPayOrderCreated(paystackDataForPayModel.getReference());
                // totalCost is read when the response arrives, so any selection change made while
                // loading is what the card screen shows.
                StartDataForPaymentCardScreen startDataForPaymentCardScreen = new StartDataForPaymentCardScreen(adId, new ServiceSelection(services, totalCost), paystackDataForPayModel, null, 8, null);
                SellFasterPresenterImpl.this.getViewState().showPaymentCardScreen(startDataForPaymentCardScreen);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                SellFasterPresenterImpl sellFasterPresenterImpl = SellFasterPresenterImpl.this;
                SellFasterView viewState = SellFasterPresenterImpl.this.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                BasePresenter.handleError$default(sellFasterPresenterImpl, viewState, throwable, false, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Sends coupon_applied with the user, the ad, the coupon code and the order only when a coupon
     * is set. With no coupon nothing is sent.
     */
    private final void trackCouponApplied(String orderId) {
        CouponModel couponModel = this.coupon;
        if (couponModel != null) {
            AnalyticsService analyticsService = this.analyticsService;
            kotlin.Pair[] pairs = new kotlin.Pair[4];
            pairs[0] = kotlin.TuplesKt.to("user_id", this.sellFasterUseCase.getSessionToken());
            pairs[1] = kotlin.TuplesKt.to("ad_id", Long.valueOf(this.adId));
            pairs[2] = kotlin.TuplesKt.to("coupon_code", couponModel.getCode());
            pairs[3] = kotlin.TuplesKt.to("order_id", orderId);
            Map<String, Object> eventsMap = MapsKt.mutableMapOf(pairs);
            analyticsService.trackEvent("coupon_applied", eventsMap);
        }
    }

    /**
     * Sends a payment-result event keyed by the current order. If no order has been recorded, the
     * invoice id goes out as an empty string.
     */
    private final void trackPaymentEvent(String eventName) {
        AnalyticsService analyticsService = this.analyticsService;
        String str = this.payOrderId;
        if (str == null) {
            str = "";
        }
        analyticsService.trackEvent(eventName, this.buildInvoiceParams(str));
    }

    /**
     * Builds a mutable map of the session token and the category id and name. Before the ad state
     * loads, category is null, so both category entries are present with null values rather than
     * left out.
     */
    private final Map<String, Object> buildCommonParams() {
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        pairs[0] = kotlin.TuplesKt.to("user_id", this.sellFasterUseCase.getSessionToken());
        String str = null;
        CategoryModel categoryModel = this.category;
        pairs[1] = kotlin.TuplesKt.to("category_id", categoryModel != null ? categoryModel.getId() : null);
        CategoryModel categoryModel2 = this.category;
        if (categoryModel2 != null) {
            str = categoryModel2.getName();
        }
        pairs[2] = kotlin.TuplesKt.to("category_name", str);
        Map<String, Object> params = MapsKt.mutableMapOf(pairs);
        return params;
    }

    /**
     * The first call runs PaymentsClientInitializer through the lazy delegate, and every later
     * call returns that same client.
     */
    private final PaymentsClient getPaymentsClient() {
        kotlin.Lazy lazy = this.paymentsClientLazy;
        kotlin.reflect.KProperty property = $$delegatedProperties[0];
        return (PaymentsClient) lazy.getValue();
    }

    /**
     * Logs that the coupon picker was opened, with the user and the ad id. The ad id is -1 if no
     * ad was selected.
     */
    private final void trackCouponOpened() {
        AnalyticsService analyticsService = this.analyticsService;
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        pairs[0] = kotlin.TuplesKt.to("user_id", this.sellFasterUseCase.getSessionToken());
        pairs[1] = kotlin.TuplesKt.to("ad_id", Long.valueOf(this.adId));
        Map<String, Object> params = MapsKt.mutableMapOf(pairs);
        analyticsService.trackEvent("sell_faster_coupon", params);
    }

    /**
     * The skip event carries only the common user and category parameters.
     */
    private final void trackSkip() {
        this.analyticsService.trackEvent("sell_faster_skip", this.buildCommonParams());
    }

    @Override
    public void onServiceSelected(int position, ServiceModel itemServiceModel) {
        Intrinsics.checkParameterIsNotNull(itemServiceModel, "itemServiceModel");
        if (position == 0) {
            long id = itemServiceModel.getId();
            if (id == 1L) {
                this.trackHighlight();
            } else if (id == 2L) {
                this.trackHopUp();
            }
        }
        // Example: a total of 500 and a service the calculator prices at 200 gives 700.
        // onServiceRemoved subtracts the same calculator value, so removing that service brings
        // the total back to 500.
        this.totalCost += CouponDiscountCalculator.INSTANCE.getServiceCost(itemServiceModel);
        this.getViewState().setCostService(this.totalCost);
    }

    @Override
    public void onShowAdClicked(long adId) {
        this.getViewState().goToShowAd(Long.valueOf(adId));
    }

    @Override
    public void onPayClicked(final long adId, final List<ServiceModel> services) {
        Intrinsics.checkParameterIsNotNull(services, "services");
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.paymentUseCase.getPaymentGateway()).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable disposable) {
                SellFasterPresenterImpl.this.getViewState().showProgressDialog(true);
            }
        }).subscribe(new io.reactivex.functions.Consumer<PaymentGatewayModel>() {
            @Override
            public final void accept(PaymentGatewayModel it) {
                // The gateway type alone chooses the branch. The payment key and the Google Pay
                // flag are not checked on this path.
                GatewayType gatewayType = it.getGatewayType();
                switch (gatewayType) {
                    case PAYMENT_WALL: {
                        SellFasterPresenterImpl sellFasterPresenterImpl = SellFasterPresenterImpl.this;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        sellFasterPresenterImpl.startTordaRia(it, adId, services);
                        break;
                    }
                    case PAYSTACK:
                        SellFasterPresenterImpl.this.startPaystack(adId, services);
                        break;
                    default: {
                        SellFasterPresenterImpl sellFasterPresenterImpl = SellFasterPresenterImpl.this;
                        // Any other gateway type gets a local order id built from the service ids.
                        // Services with ids 3 and 5 give "services with id: 3, 5", and the limit
                        // of -1 joins every id without truncating.
                        String format = String.format("services with id: %1$s", Arrays.copyOf(new Object[]{kotlin.collections.CollectionsKt.joinToString(services, ", ", "", "", -1, "...", ServiceIdFormatter.INSTANCE)}, 1));
                        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                        sellFasterPresenterImpl.onPayOrderCreated(format);
                        SellFasterPresenterImpl.this.getViewState().showProgressDialog(false);
                        // Opens the card screen with no gateway payment data, only the ad, the
                        // services and the current total.
                        StartDataForPaymentCardScreen startDataForPaymentCardScreen = new StartDataForPaymentCardScreen(adId, new ServiceSelection(services, SellFasterPresenterImpl.this.totalCost), null, null, 12, null);
                        SellFasterPresenterImpl.this.getViewState().showPaymentCardScreen(startDataForPaymentCardScreen);
                        break;
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                SellFasterPresenterImpl.this.getViewState().showProgressDialog(false);
                SellFasterPresenterImpl sellFasterPresenterImpl = SellFasterPresenterImpl.this;
                SellFasterView viewState = SellFasterPresenterImpl.this.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                BasePresenter.handleError$default(sellFasterPresenterImpl, viewState, throwable, false, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void onGooglePayTokenReceived(final long adId, final List<ServiceModel> services, String stripeToken, final String cardDetails) {
        Intrinsics.checkParameterIsNotNull(services, "services");
        Intrinsics.checkParameterIsNotNull(stripeToken, "stripeToken");
        Intrinsics.checkParameterIsNotNull(cardDetails, "cardDetails");
        // Example: an adId of -1 left by an unselected ad, or an empty token, goes straight to
        // showErrorPay without any request.
        if (adId > 0L && !(stripeToken.length() == 0)) {
            io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.paymentUseCase.checkCoupon(adId, services, stripeToken)).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                @Override
                public final void accept(io.reactivex.disposables.Disposable disposable) {
                    SellFasterPresenterImpl.this.getViewState().showProgressDialog(true);
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    SellFasterPresenterImpl.this.getViewState().showProgressDialog(false);
                }
            }).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                @Override
                public final void accept(Boolean success) {
                    Intrinsics.checkExpressionValueIsNotNull(success, "it");
                    if (success.booleanValue()) {
                        // services and cardDetails are the values captured when the token arrived,
                        // not whatever is selected when the response comes back.
                        SellFasterPresenterImpl.this.getViewState().successPayForServices(services, PaymentMethod.GOOGLE_PAY, cardDetails);
                    } else {
                        SellFasterPresenterImpl.this.getViewState().showErrorPay();
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(final Throwable throwable) {
                    SellFasterPresenterImpl sellFasterPresenterImpl = SellFasterPresenterImpl.this;
                    SellFasterView viewState = SellFasterPresenterImpl.this.getViewState();
                    Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                    Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                    // Shows the pay error once the failure has been handled
                    final class PayErrorCallback extends Lambda implements kotlin.jvm.functions.Function1 {
                        PayErrorCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object value) {
                            a((Throwable) value);
                            return kotlin.Unit.INSTANCE;
                        }

                        public final void a(Throwable it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            SellFasterPresenterImpl.this.getViewState().showErrorPay();
                        }
                    }
                    // The false flag and the callback match onGooglePayClicked, so both Google Pay
                    // steps treat failures the same way.
                    sellFasterPresenterImpl.handleError(viewState, throwable, false, new PayErrorCallback());
                }
            });
            this.disposables.add(disposable);
        } else {
            this.getViewState().showErrorPay();
        }
    }

    @Override
    public void onPageClicked(PageModel pageModel) {
        Intrinsics.checkParameterIsNotNull(pageModel, "pageModel");
        this.getViewState().goToSettingsScreen(pageModel);
    }

    @Override
    public void onServiceRemoved(ServiceModel itemServiceModel) {
        Intrinsics.checkParameterIsNotNull(itemServiceModel, "itemServiceModel");
        this.totalCost -= CouponDiscountCalculator.INSTANCE.getServiceCost(itemServiceModel);
        this.getViewState().setCostService(this.totalCost);
    }

    @Override
    public void onCouponSelected(CouponModel coupon) {
        this.coupon = coupon;
        this.getViewState().showSelectedCoupon(coupon);
    }

    @Override
    public void onAdIdSelected(long adId) {
        // The id is kept even when it is rejected, so later payment and analytics calls see the
        // same value.
        this.adId = adId;
        if (adId <= 0) {
            this.getViewState().showErrorUndefined(true);
        } else {
            io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.sellFasterUseCase.getSellFasterAd(adId)).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                @Override
                public final void accept(io.reactivex.disposables.Disposable disposable) {
                    SellFasterPresenterImpl.this.getViewState().showLoading(true);
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    SellFasterPresenterImpl.this.getViewState().showLoading(false);
                }
            }).subscribe(new io.reactivex.functions.Consumer<SellFasterState>() {
                @Override
                public final void accept(SellFasterState state) {
                    // Replaces any earlier running total, dropping adjustments made before this
                    // load finished.
                    SellFasterPresenterImpl.this.totalCost = state.getMinCost();
                    SellFasterPresenterImpl.this.category = state.getCategory();
                    SellFasterPresenterImpl.this.getViewState().setAdInfo(state.getAd());
                    SellFasterPresenterImpl.this.getViewState().setListService(state.getServices());
                    SellFasterPresenterImpl.this.getViewState().setCostService(SellFasterPresenterImpl.this.totalCost);
                    SellFasterView view = SellFasterPresenterImpl.this.getViewState();
                    List<PageModel> list = state.getPages();
                    // A null pages list is shown as an empty terms block instead of being passed
                    // on.
                    view.showConfirmTermsBlock(list == null ? kotlin.collections.CollectionsKt.emptyList() : list);
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    SellFasterPresenterImpl presenter = SellFasterPresenterImpl.this;
                    SellFasterView viewState = SellFasterPresenterImpl.this.getViewState();
                    Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                    Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                    // This load passes true to the error handler, unlike the payment paths, which
                    // pass false.
                    BasePresenter.handleError$default(presenter, viewState, throwable, true, null, 8, null);
                }
            });
            this.disposables.add(disposable);
            Intrinsics.checkExpressionValueIsNotNull(disposable, "sellFasterUseCase\n      \u2026it)\n                    }");
        }
    }

    @Override
    public void loadSellFasterOffer(final long adId, final List<ServiceModel> selectedServices) {
        Intrinsics.checkParameterIsNotNull(selectedServices, "selectedServices");
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.sellFasterUseCase.getSellFasterOffer(adId, this.coupon, selectedServices)).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable disposable) {
                SellFasterPresenterImpl.this.getViewState().showLoading(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                SellFasterPresenterImpl.this.getViewState().showLoading(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<ServiceSelection>() {
            @Override
            public final void accept(ServiceSelection updateServices) {
                // The total from the server overrides the locally summed one.
                SellFasterPresenterImpl.this.totalCost = updateServices.getTotalCost();
                SellFasterPresenterImpl.this.getViewState().setListService(updateServices.getServices());
                SellFasterPresenterImpl.this.getViewState().setCostService(SellFasterPresenterImpl.this.totalCost);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                SellFasterPresenterImpl sellFasterPresenterImpl = SellFasterPresenterImpl.this;
                SellFasterView viewState = SellFasterPresenterImpl.this.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                BasePresenter.handleError$default(sellFasterPresenterImpl, viewState, throwable, true, null, 8, null);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Stores the order or invoice id used by the later done and TordaRia result events, and logs
     * sell_faster_pay with it at once. Each gateway path calls this when its order is known, and a
     * later call overwrites the earlier id.
     */
    public void onPayOrderCreated(String payOrderId) {
        Intrinsics.checkParameterIsNotNull(payOrderId, "payOrderId");
        this.payOrderId = payOrderId;
        this.analyticsService.trackEvent("sell_faster_pay", this.buildInvoiceParams(payOrderId));
    }

    @Override
    public void onDestroy() {
        this.getViewState().showLoading(false);
        this.disposables.clear();
    }

    @Override
    public void checkGooglePayAvailability() {
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.paymentUseCase.isGooglePayReady()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isGooglePaySupported) {
                com.google.android.gms.tasks.Task task;
                Intrinsics.checkExpressionValueIsNotNull(isGooglePaySupported, "isGooglePaySupported");
                if (isGooglePaySupported.booleanValue()) {
                    com.google.android.gms.wallet.IsReadyToPayRequest.Builder builder = com.google.android.gms.wallet.IsReadyToPayRequest.newBuilder();
                    builder.addAllowedPaymentMethod(1);
                    builder.addAllowedPaymentMethod(3);
                    com.google.android.gms.wallet.IsReadyToPayRequest isReadyToPayRequest = builder.build();
                    // On the first check this builds the payments client through the lazy
                    // delegate.
                    task = SellFasterPresenterImpl.this.getPaymentsClient().isReadyToPay(isReadyToPayRequest);
                    task.addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Boolean>() {
                        @Override
                        public final void onComplete(com.google.android.gms.tasks.Task<Boolean> it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            try {
                                Boolean result = it.getResult(com.google.android.gms.common.api.ApiException.class);
                                SellFasterPresenterImpl.this.getViewState().setGooglePayEnabled(CommonUtilsKt.booleanOrDefault$default(result, false, 1, null));
                            } catch (com.google.android.gms.common.api.ApiException exception) {
                                SellFasterPresenterImpl.this.getViewState().setGooglePayEnabled(false);
                                CommonUtilsKt.logErrorWithMessage(SellFasterPresenterImpl.this, "Error while checking Google Pay enabled: ", exception);
                            }
                        }
                    });
                    Intrinsics.checkExpressionValueIsNotNull(task, "paymentsClient\n         \u2026                        }");
                } else {
                    SellFasterPresenterImpl.this.getViewState().setGooglePayEnabled(false);
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CommonUtilsKt.logErrorWithMessage(SellFasterPresenterImpl.this, "Error while checking Google Pay enabled: ", throwable);
                SellFasterPresenterImpl.this.getViewState().setGooglePayEnabled(false);
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void onSkip() {
        this.trackSkip();
        this.getViewState().goNextScreen(false);
    }

    @Override
    public void onGooglePayClicked() {
        io.reactivex.disposables.Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(this.paymentUseCase.getPaymentGateway()).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable disposable) {
                SellFasterPresenterImpl.this.getViewState().showProgressDialog(true);
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                SellFasterPresenterImpl.this.getViewState().showProgressDialog(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<PaymentGatewayModel>() {
            @Override
            public final void accept(PaymentGatewayModel it) {
                com.google.android.gms.tasks.Task<com.google.android.gms.wallet.PaymentData> task;
                // Example: a STRIPE gateway that supports Google Pay but returns an empty key
                // falls through to showErrorPay.
                if (it.isGooglePaySupported() && it.getGatewayType() == GatewayType.STRIPE && !(it.getPaymentKey().length() == 0)) {
                    SellFasterView view = SellFasterPresenterImpl.this.getViewState();
                    // totalCost is read when the gateway response arrives, so it includes any
                    // selection change made while it was loading.
                    task = SellFasterPresenterImpl.this.getPaymentsClient().loadPaymentData(paymentUseCase.createGooglePayRequest(it.getPaymentKey(), totalCost));
                    Intrinsics.checkExpressionValueIsNotNull(task, "paymentsClient.loadPayme\u2026, currentCost.toFloat()))");
                    view.goGooglePay(task);
                    return;
                }
                SellFasterPresenterImpl.this.getViewState().showErrorPay();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                SellFasterPresenterImpl presenter = SellFasterPresenterImpl.this;
                SellFasterView viewState = SellFasterPresenterImpl.this.getViewState();
                Intrinsics.checkExpressionValueIsNotNull(viewState, "viewState");
                Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
                // Shows the pay error once the failure has been handled
                final class GooglePayErrorCallback extends Lambda implements kotlin.jvm.functions.Function1 {
                    GooglePayErrorCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        a((Throwable) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void a(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        SellFasterPresenterImpl.this.getViewState().showErrorPay();
                    }
                }
                presenter.handleError(viewState, throwable, false, new GooglePayErrorCallback());
            }
        });
        this.disposables.add(disposable);
    }

    @Override
    public void onCouponClicked() {
        this.getViewState().goToSelectCoupon(this.coupon);
        this.trackCouponOpened();
    }

    @Override
    public void onScreenShown() {
        AnalyticsService analyticsService = this.analyticsService;
        String screen = "sell_faster_screen";
        analyticsService.sendEventWithUserId(screen, MapsKt.mapOf(kotlin.TuplesKt.to("ad_id", Long.valueOf(this.adId))));
    }

    @Override
    public void onDoneClicked() {
        String orderId = this.payOrderId;
        if (orderId != null) {
            this.analyticsService.trackEvent("sell_faster_done", this.buildInvoiceParams(orderId));
            this.trackCouponApplied(orderId);
        }
        this.getViewState().logFbPaymentDoneEvent();
    }

    @Override
    public void onTordaRiaError() {
        this.trackPaymentEvent("tordaria_error");
    }

    @Override
    public void onTordaRiaFailed() {
        this.trackPaymentEvent("tordaria_failed");
    }

    @Override
    public void onTordaRiaCanceled() {
        this.trackPaymentEvent("tordaria_canceled");
    }

    @Override
    public void onTordaRiaSuccess() {
        this.trackPaymentSuccess();
        this.onDoneClicked();
        this.getViewState().goNextScreen(true);
    }

    /**
     * Called from onServiceSelected for service id 1 at position 0.
     */
    public void trackHighlight() {
        this.analyticsService.trackEvent("sell_faster_highlight", this.buildCommonParams());
    }

    /**
     * Called from onServiceSelected for service id 2 at position 0.
     */
    public void trackHopUp() {
        this.analyticsService.trackEvent("sell_faster_hopup", this.buildCommonParams());
    }

    /**
     * Also called by onTordaRiaSuccess before the done events.
     */
    public void trackPaymentSuccess() {
        this.trackPaymentEvent("tordaria_success");
    }

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
