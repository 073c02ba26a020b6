/*
 * Assembles the rate-app chain: a rate-app store, auth repository and share service become an
 * AppInteractorImpl typed as AppPreferences, and that value plus an analytics service build the
 * presenter.
 */
package com.telvovik.ipivi.rateapp.di;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.rateapp.RateAppPresenter;
import com.telvovik.ipivi.ui.rate_app_dialog.RateAppPresenterImpl;
import com.telvovik.ipivi.usecase.AppInteractorImpl;
import com.telvovik.ipivi.usecase.AppPreferences;

public final class RateAppModule {

    /**
     * Builds a new AppInteractorImpl per call, handing the three collaborators over in the order
     * received.
     */
    public final AppPreferences provideRateAppUseCase(
            RateAppStore rateAppService,
            AuthRepository sessionKeeperService,
            ShareAppService shareAppService
    ) {
        return new AppInteractorImpl(rateAppService, sessionKeeperService, shareAppService);
    }

    /**
     * The presenter receives the use case and the analytics service as separate dependencies.
     */
    public final RateAppPresenter provideRateAppPresenter(
            AppPreferences rateAppUseCase,
            AnalyticsService analyticsService
    ) {
        return new RateAppPresenterImpl(rateAppUseCase, analyticsService);
    }

}
