/*
 * Produces a SplashUseCase from a SplashModule and four providers: service2 SettingsRepository,
 * SystemRepository, RateAppStore and ShareAppService. The constructor and create store the
 * providers without resolving them. get resolves them in that order and sends them through the
 * static provideSplashUseCase, which calls the module and throws on null. The module constructs a
 * StartupInteractor with new, so every get returns a separate object.
 */
package com.telvovik.ipivi.di.splash;

import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.usecase.SplashUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashUseCaseFactory implements Factory<SplashUseCase> {
  private final SplashModule module;

  /**
   * The service2 SettingsRepository, distinct from the repository-package type with the same
   * simple name.
   */
  private final Provider<SettingsRepository>
      settingsAppKeeperServiceProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<RateAppStore> rateAppServiceProvider;

  private final Provider<ShareAppService> shareAppServiceProvider;

  public SplashUseCaseFactory(
      SplashModule module,
      Provider<SettingsRepository>
          settingsAppKeeperServiceProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<RateAppStore> rateAppServiceProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    this.module = module;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.shareAppServiceProvider = shareAppServiceProvider;
  }

  @Override
  public SplashUseCase get() {
    // All four providers are queried on every call, left to right, and their results are not
    // stored.
    return provideSplashUseCase(
        module,
        settingsAppKeeperServiceProvider.get(),
        systemRepositoryProvider.get(),
        rateAppServiceProvider.get(),
        shareAppServiceProvider.get());
  }

  public static SplashUseCaseFactory create(
      SplashModule module,
      Provider<SettingsRepository>
          settingsAppKeeperServiceProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<RateAppStore> rateAppServiceProvider,
      Provider<ShareAppService> shareAppServiceProvider) {
    return new SplashUseCaseFactory(
        module,
        settingsAppKeeperServiceProvider,
        systemRepositoryProvider,
        rateAppServiceProvider,
        shareAppServiceProvider);
  }

  /**
   * Can be called with values that are already resolved, which bypasses the providers but keeps
   * the null check.
   */
  public static SplashUseCase provideSplashUseCase(
      SplashModule module,
      SettingsRepository settingsAppKeeperService,
      SystemRepository systemRepository,
      RateAppStore rateAppService,
      ShareAppService shareAppService) {
    // A null from the module becomes NullPointerException with this message; a result that is not
    // null passes through unchanged.
    return Preconditions.checkNotNull(module.provideSplashUseCase(settingsAppKeeperService, systemRepository, rateAppService, shareAppService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
