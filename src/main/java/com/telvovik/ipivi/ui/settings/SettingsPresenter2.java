/*
 * Drives the settings screen. loadSettings fetches a SettingsModel2 and pushes it to the view, and
 * openPage sends a tapped page to page info, profile or authorization. logout waits for a token
 * from fetchToken, then runs a stored-token check followed by a count query, and calls
 * performLogout on both the success and the error path. Subscriptions from loadSettings and logout
 * share one CompositeDisposable that onDestroy and clearDisposables empty. settingsData caches the
 * last loaded model so a logout can flip it to unauthorized.
 */
package com.telvovik.ipivi.ui.settings;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import io.reactivex.Single;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class SettingsPresenter2 extends SettingsPresenter {

    private final PageListUseCase settingsUseCase;
    private final FcmTokenUseCase firebaseUseCase;
    private final AnalyticsService analyticsService;

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Computed on the first getAppLanguage call, which only trackLogout makes, then reused for
     * every later event from this presenter.
     */
    private final kotlin.Lazy appLanguage = kotlin.LazyKt.lazy(DefaultAppLanguageInitializer.INSTANCE);

    /**
     * Null until a loadSettings call succeeds; performLogout then either builds
     * SettingsModel2(null, false) or mutates this cached instance in place, so the object already
     * handed to setData changes too.
     */
    private SettingsModel2 settingsData;

    public SettingsPresenter2(PageListUseCase settingsUseCase, FcmTokenUseCase firebaseUseCase,
                              AnalyticsService analyticsService) {
        this.settingsUseCase = settingsUseCase;
        this.firebaseUseCase = firebaseUseCase;
        this.analyticsService = analyticsService;
    }

    /**
     * Sends a logout event with two parameters, app_language from the lazy holder and user_id;
     * e.g. user_id is 12 when the logout chain yields 12.
     */
    private void trackLogout(int userId) {
        analyticsService.trackEvent("logout", MapsKt.mapOf(
                TuplesKt.to("app_language", getAppLanguage()),
                TuplesKt.to("user_id", userId)));
    }

    /**
     * Shared by both outcomes of the logout chain: the event is tracked first, then onLogout runs,
     * then the view gets a model whose authorized flag is false, created here if no settings were
     * loaded yet.
     */
    private void performLogout(int userId) {
        trackLogout(userId);
        getViewState().onLogout();

        if (settingsData == null) {
            settingsData = new SettingsModel2(null, false);
        } else {
            settingsData.setAuthorized(false);
        }

        getViewState().setData(settingsData);
    }

    private void trackRulesShown(PageModel page) {
        analyticsService.trackEvent("show_rules", MapsKt.mapOf(
                TuplesKt.to("rule_name", page.getName())));
    }

    private String getAppLanguage() {
        return (String) appLanguage.getValue();
    }

    /**
     * Pages other than -42 are handled at once; for -42, settingsUseCase.hasPages() is run through
     * performOnIOSingle and navigation waits for its result.
     */
    @Override
    public void openPage(PageModel page) {
        // The page with id -42 leads to the profile or to authorization, depending on auth status.
        if (page.getId() == null || page.getId() != -42L) {
            // The null test comes first because getId() is boxed and the != -42L comparison
            // unboxes it, which would throw on null; ids null and 7 both land here, only -42 goes
            // on.
            trackRulesShown(page);
            getViewState().goToPageInfo(page);
            return;
        }

        // Captured once so both callbacks use the view state obtained when openPage ran.
        final SettingsView viewState = getViewState();
        SchedulerExtensionsKt.performOnIOSingle(settingsUseCase.hasPages())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isAuthorized) {
                        // true leads to goToProfile and false to goToAuthorization; a failure only
                        // logs and navigates nowhere.
                        if (isAuthorized) {
                            viewState.goToProfile();
                        } else {
                            viewState.goToAuthorization();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        CommonUtilsKt.logErrorWithMessage(viewState,
                                "Error while getting user auth status",
                                error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear() disposes every held subscription but leaves the container usable, which
        // loadSettings relies on when it calls this before adding a new one.
        disposables.clear();
        getViewState().showLoading(false);
    }

    @Override
    public void loadSettings() {
        // Cancels any earlier settings request and hides the spinner first, so a slower earlier
        // response cannot overwrite settingsData after this one.
        onDestroy();

        io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIOSingle(settingsUseCase.getPageSettings())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) {
                        getViewState().showLoading(true);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        getViewState().showLoading(false);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<SettingsModel2>() {
                    @Override
                    public void accept(SettingsModel2 settingsModel) {
                        // Cached so performLogout can later mark this same model as unauthorized.
                        settingsData = settingsModel;
                        getViewState().setData(settingsModel);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Logs the failure, then hands it to the shared BasePresenter handler
                        // together with the current view state and true.
                        CommonUtilsKt.logErrorWithMessage(SettingsPresenter2.this, "Error in getting " +
                                "settings data", error);
                        BasePresenter.handleError$default(
                                SettingsPresenter2.this, getViewState(), error, true, null, 8, null);
                    }
                });

        // Tracked so onDestroy, clearDisposables or the next loadSettings can cancel it.
        disposables.add(subscription);
    }


    @Override
    public void logout() {
        // Nothing further happens until fetchToken invokes the callback with a token; the logout
        // chain starts there.
        firebaseUseCase.fetchToken(new LogoutTokenCallback());
    }

    public final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * One-argument Kotlin function handed to fetchToken; the arity 1 goes to the Lambda
     * constructor.
     */
    final class LogoutTokenCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        LogoutTokenCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object token) {
            // Bridge for the erased Function1 signature: casts the token to String, runs the typed
            // overload and returns Unit.
            invoke((String) token);
            return Unit.INSTANCE;
        }

        public final void invoke(String token) {
            io.reactivex.disposables.Disposable subscription = SchedulerExtensionsKt.performOnIOSingle(firebaseUseCase.isTokenStored(token))
                    .flatMap(new io.reactivex.functions.Function<Boolean, Single<? extends Integer>>() {
                        @Override
                        public final Single<Integer> apply(Boolean it) {
                            // The Boolean from isTokenStored is ignored; either value continues to
                            // getPageCount, whose Integer becomes the userId given to
                            // performLogout.
                            return settingsUseCase.getPageCount();
                        }
                    })
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(io.reactivex.disposables.Disposable disposable) {
                            getViewState().showLoading(true);
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            getViewState().showLoading(false);
                        }
                    })
                    .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                        @Override
                        public void accept(Integer userId) {
                            // Success path: the emitted Integer is used as the user id for
                            // tracking and logout.
                            performLogout(userId);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            CommonUtilsKt.logErrorWithMessage(SettingsPresenter2.this, "Error in logout", error);

                            // On any failure in the chain the user is still logged out, with
                            // getSelectedPageIndex used as the id instead, so a failed
                            // isTokenStored still ends in onLogout.
                            int userId = settingsUseCase.getSelectedPageIndex();
                            performLogout(userId);

                        }
                    });

            // Added to the outer presenter's container; if that is cleared before the chain
            // finishes, neither callback runs and performLogout is skipped.
            getDisposables().add(subscription);
        }
    }

    @Override
    public void clearDisposables() {
        // Unlike onDestroy, leaves the loading indicator as it is.
        disposables.clear();
    }
}
