/*
 * Supplies MainScreenInteractor objects by gathering nine dependencies from their providers and
 * passing them to MainModule.provideMainUseCase. Those dependencies are the Application, an
 * AuthRepository, category, ad, settings, banner and slider repositories, a second settings type
 * from service2, and a RemoteConfigSource. create stores the module and all nine providers once.
 * Each get resolves every provider in declaration order and calls the module, which constructs a
 * new interactor every time. A null return is turned into a NullPointerException.
 */
package com.telvovik.ipivi.di.main;

import android.app.Application;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.repository.SliderRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.usecase.MainScreenInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainUseCaseFactory implements Factory<MainScreenInteractor> {
  private final MainModule module;

  /**
   * Supplies the Android Application passed first into the interactor's constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  /**
   * Holds the repository-package SettingsRepository, which the module receives as
   * systemRepository.
   */
  private final Provider<SettingsRepository> systemRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<SliderRepository> mainSliderRepositoryProvider;

  /**
   * Holds the service2 SettingsRepository, a different type from the one above. It is written in
   * full because that simple name is already taken by the import.
   */
  private final Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider;

  /**
   * Supplies the RemoteConfigSource, passed last as fbRemoteConfigService.
   */
  private final Provider<RemoteConfigSource> fbRemoteConfigServiceProvider;

  public MainUseCaseFactory(MainModule module, Provider<Application> applicationProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<SliderRepository> mainSliderRepositoryProvider,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider,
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

  public static MainUseCaseFactory create(MainModule module,
      Provider<Application> applicationProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<SliderRepository> mainSliderRepositoryProvider,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider,
      Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
    return new MainUseCaseFactory(module, applicationProvider, sessionKeeperServiceProvider, categoryRepositoryProvider, adRepositoryProvider, systemRepositoryProvider, bannerRepositoryProvider, mainSliderRepositoryProvider, settingsAppKeeperServiceProvider, fbRemoteConfigServiceProvider);
  }

  /**
   * Static path for callers that hold all nine dependencies. The parameter order must match
   * MainModule.provideMainUseCase: application, auth, category, ad, the two settings types,
   * banner, slider, remote config.
   */
  public static MainScreenInteractor provideMainUseCase(MainModule instance,
      Application application, AuthRepository sessionKeeperService,
      CategoryRepository categoryRepository, AdRepository adRepository,
      SettingsRepository systemRepository, BannerRepository bannerRepository,
      SliderRepository mainSliderRepository,
      com.telvovik.ipivi.service2.SettingsRepository settingsAppKeeperService,
      RemoteConfigSource fbRemoteConfigService) {
    // Throws a NullPointerException with this message if the module returns null. With the shown
    // module, which always returns a new object, this never fires.
    return Preconditions.checkNotNull(instance.provideMainUseCase(application, sessionKeeperService, categoryRepository, adRepository, systemRepository, bannerRepository, mainSliderRepository, settingsAppKeeperService, fbRemoteConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainScreenInteractor get() {
    // All nine providers are resolved on every call. If one of them throws, the later ones are not
    // asked and no interactor is created.
    return provideMainUseCase(module, applicationProvider.get(), sessionKeeperServiceProvider.get(), categoryRepositoryProvider.get(), adRepositoryProvider.get(), systemRepositoryProvider.get(), bannerRepositoryProvider.get(), mainSliderRepositoryProvider.get(), settingsAppKeeperServiceProvider.get(), fbRemoteConfigServiceProvider.get());
  }
}
