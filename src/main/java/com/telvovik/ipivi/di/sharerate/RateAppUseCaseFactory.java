/*
 * Supplies the AppPreferences use case by fetching the rate-app store, auth repository and share
 * service from their providers and passing them to ShareRateModule.createRateAppUseCase, which
 * builds an AppInteractorImpl. Only the static provideRateAppUseCase touches the module, so the
 * path through get() and direct calls share one null check.
 */
package com.telvovik.ipivi.di.sharerate;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RateAppUseCaseFactory implements Factory<AppPreferences> {
    private final ShareRateModule module;
    private final Provider<RateAppStore> rateAppServiceProvider;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;
    private final Provider<ShareAppService> shareAppServiceProvider;

    public RateAppUseCaseFactory(ShareRateModule module, Provider<RateAppStore> rateAppServiceProvider, Provider<AuthRepository> sessionKeeperServiceProvider, Provider<ShareAppService> shareAppServiceProvider) {
        this.module = module;
        this.rateAppServiceProvider = rateAppServiceProvider;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.shareAppServiceProvider = shareAppServiceProvider;
    }

    @Override
    public AppPreferences get() {
        // Resolves the providers left to right, store first, then auth, then share service, and
        // does so again on every call, so nothing is memoized here.
        return provideRateAppUseCase(module, rateAppServiceProvider.get(), sessionKeeperServiceProvider.get(), shareAppServiceProvider.get());
    }

    public static RateAppUseCaseFactory create(ShareRateModule module,
                                               Provider<RateAppStore> rateAppServiceProvider,
                                               Provider<AuthRepository> sessionKeeperServiceProvider,
                                               Provider<ShareAppService> shareAppServiceProvider) {
        // Just wraps the constructor; no provider is called until get() runs.
        return new RateAppUseCaseFactory(module, rateAppServiceProvider, sessionKeeperServiceProvider, shareAppServiceProvider);
    }

    public static AppPreferences provideRateAppUseCase(ShareRateModule module,
                                                       RateAppStore rateAppService,
                                                       AuthRepository sessionKeeperService,
                                                       ShareAppService shareAppService) {
        // A null from the module raises NullPointerException with the message below; each non-null
        // call returns a new AppInteractorImpl built by the module.
        return Preconditions.checkNotNull(module.createRateAppUseCase(rateAppService, sessionKeeperService, shareAppService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
