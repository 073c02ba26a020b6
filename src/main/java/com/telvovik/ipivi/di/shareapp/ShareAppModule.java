/*
 * Builds the share-app feature in two steps. provideShareAppUseCase wraps a ShareAppService,
 * AuthRepository and RemoteConfigSource in an AppShareAndPromoInteractor. provideShareAppPresenter
 * pairs that use case with analytics in a ShareAppPresenter. Both return new objects on each call
 * and keep no state.
 */
package com.telvovik.ipivi.di.shareapp;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.shareapp.ShareAppBasePresenter;
import com.telvovik.ipivi.shareapp.ShareAppPresenter;
import com.telvovik.ipivi.usecase.AppShareAndPromoInteractor;
import com.telvovik.ipivi.usecase.ShareAppUseCase;

import dagger.Provides;
import org.jetbrains.annotations.NotNull;

public final class ShareAppModule {

    @Provides
    public ShareAppUseCase provideShareAppUseCase(
            @NotNull ShareAppService shareAppService,
            @NotNull AuthRepository sessionKeeperService,
            @NotNull RemoteConfigSource fbRemoteConfigService
    ) {
        // Exposes the AppShareAndPromoInteractor only through the ShareAppUseCase interface.
        return new AppShareAndPromoInteractor(shareAppService, sessionKeeperService, fbRemoteConfigService);
    }

    @Provides
    public ShareAppBasePresenter provideShareAppPresenter(
            @NotNull ShareAppUseCase shareAppUseCase,
            @NotNull AnalyticsService analyticsService
    ) {
        // Exposes the ShareAppPresenter only through the ShareAppBasePresenter type.
        return new ShareAppPresenter(shareAppUseCase, analyticsService);
    }

}
