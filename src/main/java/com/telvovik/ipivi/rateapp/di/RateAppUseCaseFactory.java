/*
 * Serves rate-app use cases: get() resolves the rate-app store, the auth repository and the share
 * service from their providers and passes them to the module, whose result a static helper checks
 * for null. The static create() method and the constructor produce equivalent factories.
 */
package com.telvovik.ipivi.rateapp.di;

import com.telvovik.ipivi.rateapp.di.RateAppModule;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RateAppUseCaseFactory implements Factory<AppPreferences> {
  private final RateAppModule module;

  private final Provider<RateAppStore> rateAppServiceProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<ShareAppService> shareAppServiceProvider;

  public RateAppUseCaseFactory(RateAppModule module, Provider<RateAppStore> rateAppServiceProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    this.module = module;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.shareAppServiceProvider = shareAppServiceProvider;
  }

  @Override
  public AppPreferences get() {
    // The three providers are read in the module's parameter order, store, auth, share, and each
    // get() reads them again.
    return proxyProvideRateAppUseCase(module, rateAppServiceProvider.get(), sessionKeeperServiceProvider.get(), shareAppServiceProvider.get());
  }

  /**
   * Stores the providers without calling them, so their instances are resolved only when get()
   * runs.
   */
  public static RateAppUseCaseFactory create(RateAppModule module,
      Provider<RateAppStore> rateAppServiceProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    return new RateAppUseCaseFactory(module, rateAppServiceProvider, sessionKeeperServiceProvider, shareAppServiceProvider);
  }

  public static AppPreferences proxyProvideRateAppUseCase(RateAppModule instance,
      RateAppStore rateAppService, AuthRepository sessionKeeperService,
      ShareAppService shareAppService) {
    // A null AppPreferences from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRateAppUseCase(rateAppService, sessionKeeperService, shareAppService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
