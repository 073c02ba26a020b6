/*
 * Dagger factory for ProfileInteractor. get() resolves an AuthRepository, a UserRepository and a
 * LocationRepository from three providers and hands them to
 * UserProfileModule.createUserProfileUseCase. That method returns a new ProfileInteractor2, which
 * can then feed the presenter factory. create and the static provideUserProfileUseCase cover
 * building a factory and making the module call directly.
 */
package com.telvovik.ipivi.di.userprofile;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesUserProfileUseCaseFactory implements Factory<ProfileInteractor> {
  private final UserProfileModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public ProvidesUserProfileUseCaseFactory(UserProfileModule module,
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
    // Resolves all three providers on every call and stores nothing, so two get() calls give two
    // interactors.
    return provideUserProfileUseCase(module, sessionKeeperServiceProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static ProvidesUserProfileUseCaseFactory create(UserProfileModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ProvidesUserProfileUseCaseFactory(module, sessionKeeperServiceProvider, userRepositoryProvider, locationRepositoryProvider);
  }

  public static ProfileInteractor provideUserProfileUseCase(UserProfileModule module,
      AuthRepository sessionKeeperService, UserRepository userRepository,
      LocationRepository locationRepository) {
    // The order is session repository, user repository, location repository, matching the module
    // method's parameters.
    ProfileInteractor profileInteractor = module.createUserProfileUseCase(sessionKeeperService, userRepository, locationRepository);
    // Null from the module is rejected here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(profileInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return profileInteractor;
  }
}
