/*
 * Supplies ProfileInteractor objects on demand. Each get pulls a session source, a user repository
 * and a location repository from providers and passes them to NewAdModule.provideProfileUseCase,
 * which builds a new ProfileInteractor2. Being a Provider of ProfileInteractor, it fits the
 * profile slot of NewAdPresenterFactory.
 */
package com.telvovik.ipivi.di.newad;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileUseCaseFactory implements Factory<ProfileInteractor> {
  private final NewAdModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public ProfileUseCaseFactory(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The three providers are asked once per call, in order; if one throws, the module is not
    // called. A null from the module fails with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileUseCase(
            sessionKeeperServiceProvider.get(),
            userRepositoryProvider.get(),
            locationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor with nothing else done.
   */
  public static ProfileUseCaseFactory create(NewAdModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ProfileUseCaseFactory(
        module,
        sessionKeeperServiceProvider,
        userRepositoryProvider,
        locationRepositoryProvider);
  }

  /** Proxies {@link NewAdModule#provideProfileUseCase}. */
  public static ProfileInteractor provideProfileUseCase(NewAdModule instance,
      AuthRepository sessionKeeperService,
      UserRepository userRepository,
      LocationRepository locationRepository) {
    // Skips the providers and applies the same null check to the module's result.
    return Preconditions.checkNotNull(
        instance.provideProfileUseCase(
            sessionKeeperService, userRepository, locationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
