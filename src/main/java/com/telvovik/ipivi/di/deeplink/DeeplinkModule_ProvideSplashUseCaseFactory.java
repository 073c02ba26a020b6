package com.telvovik.ipivi.di.deeplink;

import com.telvovik.ipivi.data.repository.SettingsRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.SplashUseCase;

import f.c.b_2;
import f.c.c_2;
import i.a.a_2;

/**
 * Builds a SplashUseCase. It has two distinct SettingsRepository inputs, one from data.service and
 * one from data.repository.
 */
public final class DeeplinkModule_ProvideSplashUseCaseFactory implements b_2<SplashUseCase> {
  private final DeeplinkModule module;
  /**
   * The fully qualified name is needed because the imported SettingsRepository is the
   * data.repository type. Swapping the two providers would not compile.
   */
  private final a_2<com.telvovik.ipivi.data.service.SettingsRepository> settingsAppKeeperServiceProvider;
  private final a_2<SettingsRepository> systemRepositoryProvider;
  private final a_2<RateAppStore> rateAppServiceProvider;
  private final a_2<ShareAppService> shareAppServiceProvider;

  public DeeplinkModule_ProvideSplashUseCaseFactory(
      DeeplinkModule module,
      a_2<com.telvovik.ipivi.data.service.SettingsRepository> settingsAppKeeperServiceProvider,
      a_2<SettingsRepository> systemRepositoryProvider,
      a_2<RateAppStore> rateAppServiceProvider,
      a_2<ShareAppService> shareAppServiceProvider) {
    this.module = module;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.shareAppServiceProvider = shareAppServiceProvider;
  }

  public static DeeplinkModule_ProvideSplashUseCaseFactory create(
      DeeplinkModule module,
      a_2<com.telvovik.ipivi.data.service.SettingsRepository> settingsAppKeeperServiceProvider,
      a_2<SettingsRepository> systemRepositoryProvider,
      a_2<RateAppStore> rateAppServiceProvider,
      a_2<ShareAppService> shareAppServiceProvider) {
    return new DeeplinkModule_ProvideSplashUseCaseFactory(
        module,
        settingsAppKeeperServiceProvider,
        systemRepositoryProvider,
        rateAppServiceProvider,
        shareAppServiceProvider);
  }

  /**
   * The first settings argument is the data.service type and the second is the imported
   * data.repository type. The order follows the module method.
   */
  public static SplashUseCase provideSplashUseCase(
      DeeplinkModule module,
      com.telvovik.ipivi.data.service.SettingsRepository settingsAppKeeperService,
      SettingsRepository systemRepository,
      RateAppStore rateAppService,
      ShareAppService shareAppService) {
    SplashUseCase useCase = module.provideSplashUseCase(
        settingsAppKeeperService,
        systemRepository,
        rateAppService,
        shareAppService);
    c_2.a(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public SplashUseCase get() {
    // Each call reads all four providers in order and returns a new StartupInteractor. No instance
    // is reused between calls.
    return provideSplashUseCase(
        module,
        settingsAppKeeperServiceProvider.get(),
        systemRepositoryProvider.get(),
        rateAppServiceProvider.get(),
        shareAppServiceProvider.get());
  }
}
