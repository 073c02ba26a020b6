/*
 * Supplies AdEditService objects on demand. It reads six providers (ad, session, category,
 * location, settings and remote config) and passes the results to NewAdModule.provideNewAdUseCase,
 * which builds a new AdService on each call. The static method does the same with arguments the
 * caller already holds.
 */
package com.telvovik.ipivi.di.newad;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.AdEditService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewAdUseCaseFactory implements Factory<AdEditService> {
  private final NewAdModule module;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

  /**
   * Holds the remote config source, which is the last argument to the module and to AdService.
   */
  private final Provider<RemoteConfigSource> fbRemoteConfigServiceProvider;

  public NewAdUseCaseFactory(NewAdModule module,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider,
      Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    this.fbRemoteConfigServiceProvider = fbRemoteConfigServiceProvider;
  }

  @Override
  public AdEditService get() {
    // Arguments follow the module's parameter order, with the session source second, not
    // AdService's constructor order; the module does the reordering. Providers are read left to
    // right, and a throw from one stops the rest and skips the module.
    return Preconditions.checkNotNull(
        module.provideNewAdUseCase(
            adRepositoryProvider.get(),
            sessionKeeperServiceProvider.get(),
            categoryRepositoryProvider.get(),
            locationRepositoryProvider.get(),
            settingsAppKeeperServiceProvider.get(),
            fbRemoteConfigServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin wrapper around the constructor; the provider order must match the module method's
   * parameters.
   */
  public static NewAdUseCaseFactory create(NewAdModule module,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider,
      Provider<RemoteConfigSource> fbRemoteConfigServiceProvider) {
    return new NewAdUseCaseFactory(
        module,
        adRepositoryProvider,
        sessionKeeperServiceProvider,
        categoryRepositoryProvider,
        locationRepositoryProvider,
        settingsAppKeeperServiceProvider,
        fbRemoteConfigServiceProvider);
  }

  /** Proxies {@link NewAdModule#provideNewAdUseCase}. */
  public static AdEditService provideNewAdUseCase(NewAdModule instance,
      AdRepository adRepository,
      AuthRepository sessionKeeperService,
      CategoryRepository categoryRepository,
      LocationRepository locationRepository,
      SettingsRepository settingsAppKeeperService,
      RemoteConfigSource fbRemoteConfigService) {
    // Applies the same call and null guard as get, with no provider lookups.
    return Preconditions.checkNotNull(
        instance.provideNewAdUseCase(
            adRepository,
            sessionKeeperService,
            categoryRepository,
            locationRepository,
            settingsAppKeeperService,
            fbRemoteConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
