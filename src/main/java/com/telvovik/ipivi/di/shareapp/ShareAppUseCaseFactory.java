/*
 * Supplies ShareAppUseCase objects by resolving a ShareAppService, an AuthRepository and a
 * RemoteConfigSource and handing them to ShareAppModule.provideShareAppUseCase. create stores the
 * module and providers. Each get resolves the three providers in that order and calls the module
 * again, which returns a new AppShareAndPromoInteractor. A null from the module raises a
 * NullPointerException.
 */
package com.telvovik.ipivi.di.shareapp;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.ShareAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareAppUseCaseFactory implements Factory<ShareAppUseCase> {
  private final ShareAppModule module;

  private final Provider<ShareAppService> shareAppServiceProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<RemoteConfigSource> fbRemoteConfigServiceProvider;

  public ShareAppUseCaseFactory(ShareAppModule module,
      Provider<ShareAppService> shareAppServiceProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
    this.module = module;
    this.shareAppServiceProvider = shareAppServiceProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.fbRemoteConfigServiceProvider = fbRemoteConfigServiceProvider;
  }

  public static ShareAppUseCaseFactory create(ShareAppModule module,
      Provider<ShareAppService> shareAppServiceProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
    return new ShareAppUseCaseFactory(module, shareAppServiceProvider, sessionKeeperServiceProvider, fbRemoteConfigServiceProvider);
  }

  public static ShareAppUseCase provideShareAppUseCase(ShareAppModule instance,
      ShareAppService shareAppService, AuthRepository sessionKeeperService,
      RemoteConfigSource fbRemoteConfigService) {
    // Forwards the arguments in the module's parameter order: share service, auth source, remote
    // config. It then rejects a null result.
    return Preconditions.checkNotNull(instance.provideShareAppUseCase(shareAppService, sessionKeeperService, fbRemoteConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShareAppUseCase get() {
    // Nothing is cached, so each call yields whatever the module builds from freshly resolved
    // dependencies.
    return provideShareAppUseCase(module, shareAppServiceProvider.get(), sessionKeeperServiceProvider.get(), fbRemoteConfigServiceProvider.get());
  }
}
