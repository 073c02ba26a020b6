/*
 * A final concrete splash presenter that adds no behaviour of its own. Its constructor hands the
 * splash use case, the ad interactor and analytics straight to SplashPresenter2.
 */
package com.telvovik.ipivi.ui.splash;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.AdInteractor;
import com.telvovik.ipivi.usecase.SplashUseCase;

/**
 * The splash presenter that SplashModule provides: the startup flow of SplashPresenter2.
 */
public final class SplashPresenterImpl extends SplashPresenter2 {

    public SplashPresenterImpl(SplashUseCase splashUseCase, AdInteractor mainUseCase, AnalyticsService analyticsService) {
        super(splashUseCase, mainUseCase, analyticsService);
    }
}
