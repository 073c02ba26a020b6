/*
 * Supplies ShareAppUseCase instances by fetching the share service, auth repository and remote
 * config source from their providers and passing them to ShareRateModule.createShareAppUseCase,
 * which builds an AppShareAndPromoInteractor. The constructor and create only store the providers,
 * and lookups happen in get(). get() routes through the static provideShareAppUseCase, so the null
 * check on the module's result applies on every path.
 */
package com.telvovik.ipivi.di.sharerate;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.ShareAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareAppUseCaseFactory implements Factory<ShareAppUseCase> {
    private final ShareRateModule module;
    private final Provider<ShareAppService> shareAppServiceProvider;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;
    /**
     * Provider of the remote config source, forwarded as the third argument to the module.
     */
    private final Provider<RemoteConfigSource> fbRemoteConfigServiceProvider;

    public ShareAppUseCaseFactory(ShareRateModule module,
                                  Provider<ShareAppService> shareAppServiceProvider,
                                  Provider<AuthRepository> sessionKeeperServiceProvider,
                                  Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
        this.module = module;
        this.shareAppServiceProvider = shareAppServiceProvider;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.fbRemoteConfigServiceProvider = fbRemoteConfigServiceProvider;
    }

    @Override
    public ShareAppUseCase get() {
        // Evaluates the share service provider first, then auth, then remote config; all three are
        // asked again on each call, and the module constructs a new interactor each time.
        return provideShareAppUseCase(module, shareAppServiceProvider.get(), sessionKeeperServiceProvider.get(), fbRemoteConfigServiceProvider.get());
    }

    public static ShareAppUseCaseFactory create(ShareRateModule module,
                                                Provider<ShareAppService> shareAppServiceProvider,
                                                Provider<AuthRepository> sessionKeeperServiceProvider,
                                                Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
        return new ShareAppUseCaseFactory(module, shareAppServiceProvider, sessionKeeperServiceProvider, fbRemoteConfigServiceProvider);
    }

    public static ShareAppUseCase provideShareAppUseCase(ShareRateModule module,
                                                         ShareAppService shareAppService,
                                                         AuthRepository sessionKeeperService,
                                                         RemoteConfigSource fbRemoteConfigService) {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(module.createShareAppUseCase(shareAppService, sessionKeeperService, fbRemoteConfigService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
