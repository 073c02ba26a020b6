package com.telvovik.ipivi.ui.settings;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import h.a.m_2;

import j.n_2;
import j.r;
import j.s.y;

/**
 * Presenter for the settings screen. Opening the page with id -42 routes by auth status, and
 * logout ends in performLogout on both success and error.
 */
public final class SettingsPresenter2 extends SettingsPresenter {

    private final PageListUseCase settingsUseCase;
    private final FcmTokenUseCase firebaseUseCase;
    private final AnalyticsService analyticsService;

    /**
     * Holds the subscriptions from loadSettings and logout; onDestroy calls b() on it.
     */
    private final h.a.s.a_2 disposables = new h.a.s.a_2();

    /**
     * Built from DefaultAppLanguageInitializer.INSTANCE and read only through getAppLanguage when
     * the logout event is tracked.
     */
    private final j.g_2 appLanguage = j.h_2.a(DefaultAppLanguageInitializer.INSTANCE);

    /**
     * Stays null until loadSettings delivers a model; performLogout handles that case.
     */
    private SettingsModel2 settingsData;

    public SettingsPresenter2(PageListUseCase settingsUseCase, FcmTokenUseCase firebaseUseCase,
                              AnalyticsService analyticsService) {
        this.settingsUseCase = settingsUseCase;
        this.firebaseUseCase = firebaseUseCase;
        this.analyticsService = analyticsService;
    }

    private void trackLogout(int userId) {
        analyticsService.trackEvent("logout", y.a(
                n_2.a("app_language", getAppLanguage()),
                n_2.a("user_id", userId)));
    }

    /**
     * Order matters: the event is tracked and onLogout sent before setData, so the view receives
     * the unauthorized model last.
     */
    private void performLogout(int userId) {
        trackLogout(userId);
        getViewState().onLogout();

        // Logout can finish before any settings were loaded; a fresh model built from null and
        // false is used then.
        if (settingsData == null) {
            settingsData = new SettingsModel2(null, false);
        } else {
            settingsData.setAuthorized(false);
        }

        getViewState().setData(settingsData);
    }

    private void trackRulesShown(PageModel page) {
        analyticsService.trackEvent("show_rules", y.a(
                n_2.a("rule_name", page.getName())));
    }

    private String getAppLanguage() {
        return (String) appLanguage.getValue();
    }

    @Override
    public void openPage(PageModel page) {
        // The page with id -42 leads to the profile or to authorization, depending on auth status.
        if (page.getId() == null || page.getId() != -42L) {
            trackRulesShown(page);
            getViewState().goToPageInfo(page);
            return;
        }

        // Captured once so both callbacks report to the same view state.
        final SettingsView viewState = getViewState();
        SchedulerExtensionsKt.performOnIOObservable(settingsUseCase.hasPages())
                .a(new h.a.u.d_2<Boolean>() {
                    @Override
                    public void a(Boolean isAuthorized) {
                        if (isAuthorized) {
                            viewState.goToProfile();
                        } else {
                            viewState.goToAuthorization();
                        }
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public void a(Throwable error) {
                        CommonUtilsKt.logErrorWithMessage(viewState,
                                "Error while getting user auth status",
                                error);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.b();
        getViewState().showLoading(false);
    }

    @Override
    public void loadSettings() {
        // Calling onDestroy first runs disposables.b() and hides the loader before this request
        // shows it again on subscribe.
        onDestroy();

        h.a.s.b_2 subscription = SchedulerExtensionsKt.performOnIOObservable(settingsUseCase.getPageSettings())
                .a(new h.a.u.d_2<h.a.s.b_2>() {
                    @Override
                    public void a(h.a.s.b_2 disposable) {
                        getViewState().showLoading(true);
                    }
                })
                .a(new h.a.u.a_2() {
                    @Override
                    public final void run() {
                        getViewState().showLoading(false);
                    }
                })
                .a(new h.a.u.d_2<SettingsModel2>() {
                    @Override
                    public void a(SettingsModel2 settingsModel) {
                        // Kept so a later logout can change authorization on this same model.
                        settingsData = settingsModel;
                        getViewState().setData(settingsModel);
                    }
                }, new h.a.u.d_2<Throwable>() {
                    @Override
                    public void a(Throwable error) {
                        CommonUtilsKt.logErrorWithMessage(SettingsPresenter2.this, "Error in getting " +
                                "settings data", error);
                        // After logging, the error also goes to the shared BasePresenter handler
                        // for this view.
                        BasePresenter.handleError$default(
                                SettingsPresenter2.this, getViewState(), error, true, null, 8, null);
                    }
                });

        disposables.b(subscription);
    }


    @Override
    public void logout() {
        // Logout starts by fetching the token; the rest happens in LogoutTokenCallback.
        firebaseUseCase.fetchToken(new LogoutTokenCallback());
    }

    public final h.a.s.a_2 getDisposables() {
        return disposables;
    }

    final class LogoutTokenCallback extends j.w.d.k_2 implements j.w.c.b_2 {
        LogoutTokenCallback() {
            super(1);
        }

        @Override
        public Object a(Object token) {
            invoke((String) token);
            return r.a;
        }

        public final void invoke(String token) {
            // The Boolean from isTokenStored is not read; its emission only triggers getPageCount,
            // whose value becomes the user id passed to performLogout.
            h.a.s.b_2 subscription = SchedulerExtensionsKt.performOnIOObservable(firebaseUseCase.isTokenStored(token))
                    .a(new h.a.u.h_2<Boolean, m_2<? extends Integer>>() {
                        @Override
                        public final m_2<Integer> apply(Boolean it) {
                            return settingsUseCase.getPageCount();
                        }
                    })
                    .a(new h.a.u.d_2<h.a.s.b_2>() {
                        @Override
                        public void a(h.a.s.b_2 disposable) {
                            getViewState().showLoading(true);
                        }
                    })
                    .a(new h.a.u.a_2() {
                        @Override
                        public final void run() {
                            getViewState().showLoading(false);
                        }
                    })
                    .a(new h.a.u.d_2<Integer>() {
                        @Override
                        public void a(Integer userId) {
                            performLogout(userId);
                        }
                    }, new h.a.u.d_2<Throwable>() {
                        @Override
                        public void a(Throwable error) {
                            CommonUtilsKt.logErrorWithMessage(SettingsPresenter2.this, "Error in logout", error);

                            // Errors still log the user out, using getSelectedPageIndex as the
                            // user id for tracking.
                            int userId = settingsUseCase.getSelectedPageIndex();
                            performLogout(userId);

                        }
                    });

            // Added through getDisposables so the next onDestroy or loadSettings also reaches it.
            getDisposables().b(subscription);
        }
    }

}
