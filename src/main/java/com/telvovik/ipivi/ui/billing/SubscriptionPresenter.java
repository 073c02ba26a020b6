/*
 * Presents the subscription and billing screen: it turns user actions into analytics events, loads
 * data through BillingUseCase and hands the results to the BillingView returned by getView(). Most
 * handlers send one general event and then, if the price matches one of a fixed set of doubles, a
 * second event whose name ends with that price, such as 1.3 giving the suffix _1_3. Prices group
 * by their whole part: 1.1 to 1.7 use lister names, 2.1 to 2.7 surfer names, 3.1 to 3.5 services
 * names and 4.0 ad names. Each asynchronous request is wrapped by performOnIOSingle, subscribed
 * with a success and an error consumer, and added to one shared CompositeDisposable that
 * clearDisposables empties.
 */
package com.telvovik.ipivi.ui.billing;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.analytics.AnalyticsService.AnalyticsServiceDefaults;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.usecase.BillingUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.List;

/**
 * Every price check in this class uses exact double equality against literals, so a caller must
 * pass the same literal value; a computed value like 1.1000001 matches no branch and gets only the
 * general event, if the method sends one.
 */
public final class SubscriptionPresenter extends BillingPresenter {

    private final BillingUseCase billingUseCase;
    private final AnalyticsService analytics;
    /**
     * Collects every subscription made by selectServiceById, onPromoCodeEntered, onBackPressed,
     * onResume, onPause and onStart, so that clearDisposables can cancel any request still
     * running.
     */
    private final CompositeDisposable disposables;

    /**
     * The use case supplies every asynchronous data source used here, and the analytics service
     * receives every event; the disposable container starts empty.
     */
    public SubscriptionPresenter(BillingUseCase googlePlayBillingUseCase, AnalyticsService analyticsService) {
        billingUseCase = googlePlayBillingUseCase;
        analytics = analyticsService;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Sends the general lister close event, then at most one suffixed event for prices 1.1 to 1.7;
     * for example 1.4 sends sub_lister_close followed by sub_lister_close_1_4, while 2.1 sends
     * only the general event.
     */
    @Override
    public void selectTrialPrice(double price) {
        // The defaults helper is given null in place of a parameter map, so these lister events
        // carry no parameters, unlike the ad_id and Rules events elsewhere.
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close", null, 2, null);

        // The branches are exclusive, so at most one suffixed event follows the general one.
        if (price == 1.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close_1_1", null, 2, null);
        } else if (price == 1.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close_1_2", null, 2, null);
        } else if (price == 1.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close_1_3", null, 2, null);
        } else if (price == 1.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close_1_4", null, 2, null);
        } else if (price == 1.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close_1_5", null, 2, null);
        } else if (price == 1.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close_1_6", null, 2, null);
        } else if (price == 1.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_close_1_7", null, 2, null);
        }
    }

    /**
     * Loads the services for the given ad and passes the list to the view; this changes no local
     * state apart from adding the subscription to the shared container.
     */
    @Override
    public void selectServiceById(long adId) {
        // The consumer is declared raw, so the Single's item reaches the Object overload first and
        // is cast before use.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(billingUseCase.getServices(adId)).subscribe(new Consumer() {
            @Override
            public void accept(Object item) {
                // Casts the emitted item to a list of ServiceModel and forwards it to the typed
                // overload; an item of any other type would fail this cast.
                accept((List<ServiceModel>) item);
            }

            public final void accept(List<ServiceModel> list) {
                BillingView view = getView();
                view.setListService(list);
            }
        }, new Consumer<Throwable>() {
            // A failed load is only logged under this presenter's tag; the view gets no error and
            // its service list is left unchanged.
            @Override
            public final void accept(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(SubscriptionPresenter.this, "Error Prices Paid Services", th);
            }
        });
        // Without this registration the request could not be cancelled by clearDisposables and its
        // callbacks could still reach the view later.
        disposables.add(disposable);
    }

    /**
     * Sends the general services close event and then a suffixed one for prices 3.1 to 3.5; both
     * carry the ad id, for example adId 42 with price 3.2 sends sub_services_close and then
     * sub_services_close_3_2, each with ad_id set to 42.
     */
    @Override
    public void selectServiceWithPrice(long adId, double price) {
        // Each event builds its own one-entry map with the key ad_id, so the general and the
        // suffixed event carry the same parameter.
        analytics.sendEventWithUserId("sub_services_close", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));

        if (price == 3.1) {
            analytics.sendEventWithUserId("sub_services_close_3_1", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.2) {
            analytics.sendEventWithUserId("sub_services_close_3_2", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.3) {
            analytics.sendEventWithUserId("sub_services_close_3_3", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.4) {
            analytics.sendEventWithUserId("sub_services_close_3_4", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.5) {
            analytics.sendEventWithUserId("sub_services_close_3_5", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        }
    }

    /**
     * Chooses a rules event family from the price group, sends it only if the page has a name, and
     * then opens the settings screen for the page whatever the price was. For example price 2.3
     * with the name Terms calls showSurferRules, which sends sub_surfer_rules and then
     * sub_surfer_rules_2_3, each with Rules set to Terms; price 5.0 sends no event but still
     * navigates.
     */
    @Override
    public void selectPageWithPrice(PageModel pageModel, double price) {
        // The groups do not overlap, so each price reaches at most one of the four rules methods.
        if (price == 1.1 || price == 1.2 || price == 1.3 || price == 1.4 || price == 1.5 || price == 1.6 || price == 1.7) {
            String name = pageModel.getName();
            if (name != null) {
                showListerRules(name, price);
            }
        } else if (price == 2.1 || price == 2.2 || price == 2.3 || price == 2.4 || price == 2.5 || price == 2.6 || price == 2.7) {
            String name2 = pageModel.getName();
            if (name2 != null) {
                showSurferRules(name2, price);
            }
        } else if (price == 3.1 || price == 3.2 || price == 3.3 || price == 3.4 || price == 3.5) {
            String name3 = pageModel.getName();
            if (name3 != null) {
                showServicesRules(name3, price);
            }
        } else if (price == 4.0) {
            // Price 4.0 is the only value in the ad group, and showAdRules adds no price suffix.
            String name4 = pageModel.getName();
            if (name4 != null) {
                showAdRules(name4, price);
            }
        }
        // Runs after any branch, including a null name or an unmatched price, so navigation never
        // depends on analytics.
        getView().goToSettingsScreen(pageModel);
    }

    /**
     * Sends the lister rules event with the page name under the key Rules, then a suffixed event
     * for 1.1 to 1.7; selectPageWithPrice calls this only with a non-null name and a price from
     * that range.
     */
    public void showListerRules(String terms, double price) {
        analytics.sendEventWithUserId("sub_lister_rules", MapsKt.mapOf(TuplesKt.to("Rules", terms)));

        if (price == 1.1) {
            analytics.sendEventWithUserId("sub_lister_rules_1_1", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 1.2) {
            analytics.sendEventWithUserId("sub_lister_rules_1_2", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 1.3) {
            analytics.sendEventWithUserId("sub_lister_rules_1_3", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 1.4) {
            analytics.sendEventWithUserId("sub_lister_rules_1_4", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 1.5) {
            analytics.sendEventWithUserId("sub_lister_rules_1_5", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 1.6) {
            analytics.sendEventWithUserId("sub_lister_rules_1_6", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 1.7) {
            analytics.sendEventWithUserId("sub_lister_rules_1_7", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        }
    }

    /**
     * Same shape as selectTrialPrice for the surfer group: sub_surfer_close, then a suffixed event
     * for 2.1 to 2.7, so 2.6 gives sub_surfer_close_2_6.
     */
    @Override
    public void selectPlanPrice(double price) {
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close", null, 2, null);

        if (price == 2.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close_2_1", null, 2, null);
        } else if (price == 2.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close_2_2", null, 2, null);
        } else if (price == 2.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close_2_3", null, 2, null);
        } else if (price == 2.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close_2_4", null, 2, null);
        } else if (price == 2.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close_2_5", null, 2, null);
        } else if (price == 2.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close_2_6", null, 2, null);
        } else if (price == 2.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_close_2_7", null, 2, null);
        }
    }

    /**
     * Sends one ad close event with the ad id; the price is not read, so no suffixed event exists
     * for this action.
     */
    @Override
    public void applyServiceDiscount(long adId, double price) {
        analytics.sendEventWithUserId("sub_ad_close", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
    }

    /**
     * Passes the purchase JSON to the use case for verification and reports the boolean result to
     * the view; a failure shows an error message instead of a result.
     */
    @Override
    public void onPromoCodeEntered(String jsonFromGooglePlay) {
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(billingUseCase.verifyPurchase(jsonFromGooglePlay)).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isSuccessfully) {
                BillingView view = getView();
                // Both true and false reach the view through this one call, so the view decides
                // how to present a rejected check.
                view.showCheckGooglePlaySubsc(isSuccessfully);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                BillingView view = getView();
                String message = th.getMessage();
                // A Throwable may have no message; this fixed text keeps the view from receiving
                // null.
                if (message == null) {
                    message = "Error check GooglePlay Subscription on Backend";
                }
                // Unlike the other error handlers here, this failure is shown to the user instead
                // of only being logged.
                view.showError(false, message);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Surfer counterpart of showListerRules: sub_surfer_rules with the Rules parameter, then a
     * suffixed event for 2.1 to 2.7.
     */
    public void showSurferRules(String terms, double price) {
        analytics.sendEventWithUserId("sub_surfer_rules", MapsKt.mapOf(TuplesKt.to("Rules", terms)));

        if (price == 2.1) {
            analytics.sendEventWithUserId("sub_surfer_rules_2_1", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 2.2) {
            analytics.sendEventWithUserId("sub_surfer_rules_2_2", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 2.3) {
            analytics.sendEventWithUserId("sub_surfer_rules_2_3", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 2.4) {
            analytics.sendEventWithUserId("sub_surfer_rules_2_4", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 2.5) {
            analytics.sendEventWithUserId("sub_surfer_rules_2_5", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 2.6) {
            analytics.sendEventWithUserId("sub_surfer_rules_2_6", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 2.7) {
            analytics.sendEventWithUserId("sub_surfer_rules_2_7", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        }
    }

    /**
     * Sends two general events, the lister screen one and the shared screen-show one, before the
     * suffixed lister screen event; for example 1.7 sends sub_lister_screen, sub_screen_show and
     * sub_lister_screen_1_7.
     */
    @Override
    public void selectRenewalPrice(double price) {
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen", null, 2, null);
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_screen_show", null, 2, null);

        if (price == 1.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen_1_1", null, 2, null);
        } else if (price == 1.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen_1_2", null, 2, null);
        } else if (price == 1.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen_1_3", null, 2, null);
        } else if (price == 1.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen_1_4", null, 2, null);
        } else if (price == 1.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen_1_5", null, 2, null);
        } else if (price == 1.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen_1_6", null, 2, null);
        } else if (price == 1.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_screen_1_7", null, 2, null);
        }
    }

    /**
     * Services highlight event with the ad id, followed by a suffixed event for 3.1 to 3.5; for
     * example 3.5 adds sub_services_highlight_3_5.
     */
    @Override
    public void applyPlanToService(long adId, double price) {
        analytics.sendEventWithUserId("sub_services_highlight", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));

        if (price == 3.1) {
            analytics.sendEventWithUserId("sub_services_highlight_3_1", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.2) {
            analytics.sendEventWithUserId("sub_services_highlight_3_2", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.3) {
            analytics.sendEventWithUserId("sub_services_highlight_3_3", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.4) {
            analytics.sendEventWithUserId("sub_services_highlight_3_4", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.5) {
            analytics.sendEventWithUserId("sub_services_highlight_3_5", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        }
    }

    /**
     * Services counterpart of showListerRules, with suffixes for 3.1 to 3.5 only.
     */
    public void showServicesRules(String terms, double price) {
        analytics.sendEventWithUserId("sub_services_rules", MapsKt.mapOf(TuplesKt.to("Rules", terms)));

        if (price == 3.1) {
            analytics.sendEventWithUserId("sub_services_rules_3_1", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 3.2) {
            analytics.sendEventWithUserId("sub_services_rules_3_2", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 3.3) {
            analytics.sendEventWithUserId("sub_services_rules_3_3", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 3.4) {
            analytics.sendEventWithUserId("sub_services_rules_3_4", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        } else if (price == 3.5) {
            analytics.sendEventWithUserId("sub_services_rules_3_5", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
        }
    }

    /**
     * Surfer counterpart of selectRenewalPrice: the surfer screen event, the shared screen-show
     * event, and then a suffixed event for 2.1 to 2.7.
     */
    @Override
    public void selectOneTimePrice(double price) {
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen", null, 2, null);
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_screen_show", null, 2, null);

        if (price == 2.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen_2_1", null, 2, null);
        } else if (price == 2.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen_2_2", null, 2, null);
        } else if (price == 2.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen_2_3", null, 2, null);
        } else if (price == 2.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen_2_4", null, 2, null);
        } else if (price == 2.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen_2_5", null, 2, null);
        } else if (price == 2.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen_2_6", null, 2, null);
        } else if (price == 2.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_screen_2_7", null, 2, null);
        }
    }

    /**
     * Services hopup event with the ad id, then a suffixed event for 3.1 to 3.5 under the same
     * key.
     */
    @Override
    public void purchaseService(long adId, double price) {
        analytics.sendEventWithUserId("sub_services_hopup", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));

        if (price == 3.1) {
            analytics.sendEventWithUserId("sub_services_hopup_3_1", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.2) {
            analytics.sendEventWithUserId("sub_services_hopup_3_2", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.3) {
            analytics.sendEventWithUserId("sub_services_hopup_3_3", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.4) {
            analytics.sendEventWithUserId("sub_services_hopup_3_4", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.5) {
            analytics.sendEventWithUserId("sub_services_hopup_3_5", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        }
    }

    /**
     * The ad group has only the price 4.0, so just the general rules event is sent and the price
     * argument is not read.
     */
    public void showAdRules(String terms, double price) {
        analytics.sendEventWithUserId("sub_ad_rules", MapsKt.mapOf(TuplesKt.to("Rules", terms)));
    }

    /**
     * Sends the lister done event and the StartTrial event through sendFacebookEvent, then a
     * suffixed lister done event for 1.1 to 1.7; both general events go out even when the price
     * matches nothing.
     */
    @Override
    public void selectBundlePrice(double price) {
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done", null, 2, null);
        AnalyticsServiceDefaults.sendFacebookEvent(this.analytics, "StartTrial", null, 2, null);

        if (price == 1.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done_1_1", null, 2, null);
        } else if (price == 1.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done_1_2", null, 2, null);
        } else if (price == 1.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done_1_3", null, 2, null);
        } else if (price == 1.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done_1_4", null, 2, null);
        } else if (price == 1.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done_1_5", null, 2, null);
        } else if (price == 1.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done_1_6", null, 2, null);
        } else if (price == 1.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_done_1_7", null, 2, null);
        }
    }

    /**
     * The services screen event carries the ad id, while the shared screen-show event is sent with
     * no parameters, as in the lister and surfer screen handlers.
     */
    @Override
    public void selectBundleForService(long adId, double price) {
        analytics.sendEventWithUserId("sub_services_screen", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_screen_show", null, 2, null);

        if (price == 3.1) {
            analytics.sendEventWithUserId("sub_services_screen_3_1", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.2) {
            analytics.sendEventWithUserId("sub_services_screen_3_2", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.3) {
            analytics.sendEventWithUserId("sub_services_screen_3_3", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.4) {
            analytics.sendEventWithUserId("sub_services_screen_3_4", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.5) {
            analytics.sendEventWithUserId("sub_services_screen_3_5", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        }
    }

    /**
     * Surfer counterpart of selectBundlePrice: sub_surfer_done and StartTrial, then a suffixed
     * event for 2.1 to 2.7.
     */
    @Override
    public void selectAddonPrice(double price) {
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done", null, 2, null);
        AnalyticsServiceDefaults.sendFacebookEvent(this.analytics, "StartTrial", null, 2, null);

        if (price == 2.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done_2_1", null, 2, null);
        } else if (price == 2.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done_2_2", null, 2, null);
        } else if (price == 2.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done_2_3", null, 2, null);
        } else if (price == 2.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done_2_4", null, 2, null);
        } else if (price == 2.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done_2_5", null, 2, null);
        } else if (price == 2.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done_2_6", null, 2, null);
        } else if (price == 2.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_done_2_7", null, 2, null);
        }
    }

    /**
     * Sends only the ad screen event with the ad id; the price is ignored and no screen-show event
     * is sent.
     */
    @Override
    public void selectAddonForService(long adId, double price) {
        analytics.sendEventWithUserId("sub_ad_screen", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
    }

    /**
     * Maps every known price from all four groups to one subscription label and sends a single
     * sub_general_done event carrying it. For example 2.5 sends subscription set to surfer_2_5,
     * and 4.0 sends services_4_0.
     */
    @Override
    public void selectUpgradePrice(double price) {
        String value;
        if (price == 1.1) {
            value = "lister_1_1";
        } else if (price == 1.2) {
            value = "lister_1_2";
        } else if (price == 1.3) {
            value = "lister_1_3";
        } else if (price == 1.4) {
            value = "lister_1_4";
        } else if (price == 1.5) {
            value = "lister_1_5";
        } else if (price == 1.6) {
            value = "lister_1_6";
        } else if (price == 1.7) {
            value = "lister_1_7";
        } else if (price == 2.1) {
            value = "surfer_2_1";
        } else if (price == 2.2) {
            value = "surfer_2_2";
        } else if (price == 2.3) {
            value = "surfer_2_3";
        } else if (price == 2.4) {
            value = "surfer_2_4";
        } else if (price == 2.5) {
            value = "surfer_2_5";
        } else if (price == 2.6) {
            value = "surfer_2_6";
        } else if (price == 2.7) {
            value = "surfer_2_7";
        } else if (price == 3.1) {
            value = "services_3_1";
        } else if (price == 3.2) {
            value = "services_3_2";
        } else if (price == 3.3) {
            value = "services_3_3";
        } else if (price == 3.4) {
            value = "services_3_4";
        } else if (price == 3.5) {
            value = "services_3_5";
        } else if (price != 4.0) {
            // Any price outside the known values ends the method here, so no general done event is
            // sent; 1.8 is one such value.
            return;
        } else {
            value = "services_4_0";
        }

        // This is the only event that carries the price group in a parameter value instead of in
        // the event name.
        analytics.sendEventWithUserId("sub_general_done", MapsKt.mapOf(TuplesKt.to("subscription", value)));
    }

    /**
     * Services done event with the ad id plus StartTrial, then a suffixed services done event for
     * 3.1 to 3.5.
     */
    @Override
    public void selectUpgradeForService(long adId, double price) {
        analytics.sendEventWithUserId("sub_services_done", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        AnalyticsServiceDefaults.sendFacebookEvent(this.analytics, "StartTrial", null, 2, null);

        if (price == 3.1) {
            analytics.sendEventWithUserId("sub_services_done_3_1", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.2) {
            analytics.sendEventWithUserId("sub_services_done_3_2", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.3) {
            analytics.sendEventWithUserId("sub_services_done_3_3", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.4) {
            analytics.sendEventWithUserId("sub_services_done_3_4", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.5) {
            analytics.sendEventWithUserId("sub_services_done_3_5", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        }
    }

    /**
     * Lister try event, then a suffixed one for 1.1 to 1.7; for example 1.2 sends sub_lister_try
     * and then sub_lister_try_1_2.
     */
    @Override
    public void selectDowngradePrice(double price) {
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try", null, 2, null);

        if (price == 1.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try_1_1", null, 2, null);
        } else if (price == 1.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try_1_2", null, 2, null);
        } else if (price == 1.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try_1_3", null, 2, null);
        } else if (price == 1.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try_1_4", null, 2, null);
        } else if (price == 1.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try_1_5", null, 2, null);
        } else if (price == 1.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try_1_6", null, 2, null);
        } else if (price == 1.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_lister_try_1_7", null, 2, null);
        }
    }

    /**
     * Sends only the ad done event with the ad id; the price is not read.
     */
    @Override
    public void selectDowngradeForService(long adId, double price) {
        analytics.sendEventWithUserId("sub_ad_done", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
    }

    /**
     * Surfer try event, then a suffixed one for 2.1 to 2.7.
     */
    @Override
    public void selectCustomPrice(double price) {
        AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try", null, 2, null);

        if (price == 2.1) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try_2_1", null, 2, null);
        } else if (price == 2.2) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try_2_2", null, 2, null);
        } else if (price == 2.3) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try_2_3", null, 2, null);
        } else if (price == 2.4) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try_2_4", null, 2, null);
        } else if (price == 2.5) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try_2_5", null, 2, null);
        } else if (price == 2.6) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try_2_6", null, 2, null);
        } else if (price == 2.7) {
            AnalyticsServiceDefaults.sendEventWithUserId(this.analytics, "sub_surfer_try_2_7", null, 2, null);
        }
    }

    /**
     * Services try event with the ad id, then a suffixed one for 3.1 to 3.5 under the same key.
     */
    @Override
    public void selectCustomForService(long adId, double price) {
        analytics.sendEventWithUserId("sub_services_try", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));

        if (price == 3.1) {
            analytics.sendEventWithUserId("sub_services_try_3_1", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.2) {
            analytics.sendEventWithUserId("sub_services_try_3_2", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.3) {
            analytics.sendEventWithUserId("sub_services_try_3_3", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.4) {
            analytics.sendEventWithUserId("sub_services_try_3_4", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        } else if (price == 3.5) {
            analytics.sendEventWithUserId("sub_services_try_3_5", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
        }
    }

    /**
     * Loads the terms pages and asks the view to show the confirmation block with them, instead of
     * doing anything with the back press directly.
     */
    @Override
    public void onBackPressed() {
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(billingUseCase.getTermsPages()).subscribe(new Consumer() {
            @Override
            public void accept(Object item) {
                // Same raw-consumer bridge as in selectServiceById, here casting to a list of
                // PageModel.
                accept((List<PageModel>) item);
            }

            public final void accept(List<PageModel> list) {
                BillingView view = getView();
                view.showConfirmTermsBlock(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // Failure is logged only, so the confirmation block is not shown and the view gets
                // no message.
                CommonUtilsKt.logErrorWithMessage(SubscriptionPresenter.this, "Error Page Models", th);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Sends only the ad try event with the ad id; the price is ignored.
     */
    @Override
    public void confirmServicePurchase(long adId, double price) {
        analytics.sendEventWithUserId("sub_ad_try", MapsKt.mapOf(TuplesKt.to("ad_id", adId)));
    }

    /**
     * Fetches the yearly price and passes it to showTypeScreen, with the loading indicator shown
     * for the duration of the request; onPause and onStart follow the same pattern with other
     * price sources.
     */
    @Override
    public void onResume() {
        // The loading indicator is switched on when the subscription starts, before any value
        // arrives.
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(billingUseCase.getYearlyPrice()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getView().showLoading(true);
            }
        }).doFinally(new Action() {
            // doFinally runs after success, after error and on disposal, so clearDisposables also
            // hides the indicator for a request still running.
            @Override
            public final void run() {
                getView().showLoading(false);
            }
        }).subscribe(new Consumer<Double>() {
            @Override
            public final void accept(Double it) {
                BillingView view = getView();
                view.showTypeScreen(it.doubleValue());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // Only logged; the screen type stays as it was, while the loading indicator is
                // still hidden by doFinally.
                CommonUtilsKt.logErrorWithMessage(SubscriptionPresenter.this, "Error get type screen2 for billing", th);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Same flow as onResume but with getPrice as the source, so whichever of these requests
     * finishes last sets the screen type.
     */
    @Override
    public void onPause() {
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(billingUseCase.getPrice()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getView().showLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getView().showLoading(false);
            }
        }).subscribe(new Consumer<Double>() {
            @Override
            public final void accept(Double it) {
                BillingView view = getView();
                view.showTypeScreen(it.doubleValue());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(SubscriptionPresenter.this, "Error get type screen3 for billing", th);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Same flow as onResume with getPriceVariant as the source; its error tag differs so the three
     * requests can be told apart in logs.
     */
    @Override
    public void onStart() {
        Disposable disposable = SchedulerExtensionsKt.performOnIOSingle(billingUseCase.getPriceVariant()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getView().showLoading(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                getView().showLoading(false);
            }
        }).subscribe(new Consumer<Double>() {
            @Override
            public final void accept(Double it) {
                BillingView view = getView();
                view.showTypeScreen(it.doubleValue());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                CommonUtilsKt.logErrorWithMessage(SubscriptionPresenter.this, "Error get type screen for billing", th);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Only switches the loading indicator on and starts no request; it is switched off again by
     * the doFinally of a later onStart, onResume or onPause request.
     */
    @Override
    public void onStop() {
        getView().showLoading(true);
    }

    /**
     * clear disposes every registered subscription but leaves the container usable, so requests
     * started after this call are tracked as before.
     */
    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
