/*
 * Produces an AdInteractor from a SplashModule and nine providers covering the application, auth,
 * categories, ads, system, banners, slider, settings and remote config. The constructor and create
 * only store the providers, so nothing is resolved until get. get queries every provider and
 * forwards the values through the static provideMainUseCase. That method calls
 * SplashModule.provideMainUseCase and throws if the module returns null. Since the module method
 * constructs a MainScreenInteractor with new, each get returns a separate object.
 */
package com.telvovik.ipivi.di.splash;

import android.app.Application;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.SliderRepository;
import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.AdInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainUseCaseFactory implements Factory<AdInteractor> {
  /**
   * A null module is not caught at construction; it surfaces as NullPointerException only when get
   * runs.
   */
  private final SplashModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  /**
   * The module casts its value to the repository-package SettingsRepository before passing it to
   * MainScreenInteractor as the fifth argument.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<SliderRepository> mainSliderRepositoryProvider;

  /**
   * The service2 SettingsRepository, passed to MainScreenInteractor as the eighth argument without
   * a cast.
   */
  private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

  private final Provider<RemoteConfigSource> fbRemoteConfigServiceProvider;

  public MainUseCaseFactory(
      SplashModule module,
      Provider<Application> applicationProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<SliderRepository> mainSliderRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider,
      Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.mainSliderRepositoryProvider = mainSliderRepositoryProvider;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    this.fbRemoteConfigServiceProvider = fbRemoteConfigServiceProvider;
  }

  @Override
  public AdInteractor get() {
    // Each call queries all nine providers left to right in the order listed; no result is stored
    // in this factory.
    return provideMainUseCase(
        module,
        applicationProvider.get(),
        sessionKeeperServiceProvider.get(),
        categoryRepositoryProvider.get(),
        adRepositoryProvider.get(),
        systemRepositoryProvider.get(),
        bannerRepositoryProvider.get(),
        mainSliderRepositoryProvider.get(),
        settingsAppKeeperServiceProvider.get(),
        fbRemoteConfigServiceProvider.get());
  }

  /**
   * Returns a new factory holding the same module and providers, exactly as the constructor would.
   */
  public static MainUseCaseFactory create(
      SplashModule module,
      Provider<Application> applicationProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<SliderRepository> mainSliderRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider,
      Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
    return new MainUseCaseFactory(
        module,
        applicationProvider,
        sessionKeeperServiceProvider,
        categoryRepositoryProvider,
        adRepositoryProvider,
        systemRepositoryProvider,
        bannerRepositoryProvider,
        mainSliderRepositoryProvider,
        settingsAppKeeperServiceProvider,
        fbRemoteConfigServiceProvider);
  }

  /**
   * Static, so a caller holding values that are already resolved can build the interactor without
   * providers and still get the null check.
   */
  public static AdInteractor provideMainUseCase(
      SplashModule module,
      Application application,
      AuthRepository sessionKeeperService,
      CategoryRepository categoryRepository,
      AdRepository adRepository,
      SystemRepository systemRepository,
      BannerRepository bannerRepository,
      SliderRepository mainSliderRepository,
      SettingsRepository settingsAppKeeperService,
      RemoteConfigSource fbRemoteConfigService) {
    // The nine values go straight to the module in the same order; a null result becomes
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMainUseCase(application, sessionKeeperService, categoryRepository, adRepository, systemRepository, bannerRepository, mainSliderRepository, settingsAppKeeperService, fbRemoteConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
