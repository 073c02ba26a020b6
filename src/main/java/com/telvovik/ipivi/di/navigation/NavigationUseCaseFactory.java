/*
 * Supplies UserProfileService objects on demand. It takes a session source, a user repository and
 * a settings source from three providers and hands them to
 * NavigationModule.provideNavigationUseCase. A caller either builds it through create and calls
 * get, or uses the static method with ready-made arguments. Both paths reject a null result from
 * the module.
 */
package com.telvovik.ipivi.di.navigation;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationUseCaseFactory implements Factory<UserProfileService> {
  private final NavigationModule module;

  /**
   * The providers are only asked inside get, so dependencies are resolved again on each call;
   * whether they are shared between calls depends on how each provider is scoped.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

  public NavigationUseCaseFactory(NavigationModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
  }

  @Override
  public UserProfileService get() {
    return Preconditions.checkNotNull(
        module.provideNavigationUseCase(
            sessionKeeperServiceProvider.get(),
            userRepositoryProvider.get(),
            settingsAppKeeperServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does nothing beyond the constructor; it exists so callers can build the factory without naming
   * the constructor.
   */
  public static NavigationUseCaseFactory create(NavigationModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
    return new NavigationUseCaseFactory(
        module,
        sessionKeeperServiceProvider,
        userRepositoryProvider,
        settingsAppKeeperServiceProvider);
  }

  /** Proxies {@link NavigationModule#provideNavigationUseCase}. */
  public static UserProfileService provideNavigationUseCase(NavigationModule instance,
      AuthRepository sessionKeeperService,
      UserRepository userRepository,
      SettingsRepository settingsAppKeeperService) {
    // Applies the same null guard as get, but the caller supplies the dependencies directly, so no
    // provider is consulted.
    return Preconditions.checkNotNull(
        instance.provideNavigationUseCase(
            sessionKeeperService, userRepository, settingsAppKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
