/*
 * Supplies a SplashUseCase on demand. get resolves four dependencies from their providers: the
 * service2 SettingsRepository, the repository SettingsRepository, a RateAppStore and a
 * ShareAppService. It passes them to DeeplinkModule.provideSplashUseCase. Construction only stores
 * the module and the providers. Each get resolves all four again and receives a new
 * StartupInteractor from the module.
 */
package com.telvovik.ipivi.di.deeplink;

import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.SplashUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeeplinkModule_ProvideSplashUseCaseFactory implements Factory<SplashUseCase> {
  private final DeeplinkModule module;
  /**
   * Fully qualified because the repository package's SettingsRepository is imported under the same
   * simple name. This field supplies the service2 type, and the next field supplies the repository
   * type.
   */
  private final Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider;
  private final Provider<SettingsRepository> systemRepositoryProvider;
  private final Provider<RateAppStore> rateAppServiceProvider;
  private final Provider<ShareAppService> shareAppServiceProvider;

  public DeeplinkModule_ProvideSplashUseCaseFactory(
      DeeplinkModule module,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<RateAppStore> rateAppServiceProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    this.module = module;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.shareAppServiceProvider = shareAppServiceProvider;
  }

  public static DeeplinkModule_ProvideSplashUseCaseFactory create(
      DeeplinkModule module,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<RateAppStore> rateAppServiceProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    return new DeeplinkModule_ProvideSplashUseCaseFactory(
        module,
        settingsAppKeeperServiceProvider,
        systemRepositoryProvider,
        rateAppServiceProvider,
        shareAppServiceProvider);
  }

  /**
   * Static path for callers holding resolved instances. Its two settings parameters keep the same
   * service2-then-repository order as the module method.
   */
  public static SplashUseCase provideSplashUseCase(
      DeeplinkModule module,
      com.telvovik.ipivi.service2.SettingsRepository settingsAppKeeperService,
      SettingsRepository systemRepository,
      RateAppStore rateAppService,
      ShareAppService shareAppService) {
    SplashUseCase useCase = module.provideSplashUseCase(
        settingsAppKeeperService,
        systemRepository,
        rateAppService,
        shareAppService);
    // A null from the module is rejected with a NullPointerException carrying this message.
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public SplashUseCase get() {
    // The providers are called in the order of the module signature: service2 settings, repository
    // settings, rate, then share.
    return provideSplashUseCase(
        module,
        settingsAppKeeperServiceProvider.get(),
        systemRepositoryProvider.get(),
        rateAppServiceProvider.get(),
        shareAppServiceProvider.get());
  }
}
