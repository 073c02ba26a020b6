/*
 * Serves edit-profile use cases: get() resolves the auth, user and location repositories from
 * their providers and passes them to the module, whose result a static helper checks for null. The
 * module and providers are fixed at construction, and create() builds the same object as the
 * constructor.
 */
package com.telvovik.ipivi.editprofile.di;

import com.telvovik.ipivi.editprofile.di.EditProfileModule;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditProfileUseCaseFactory implements Factory<ProfileInteractor> {
  private final EditProfileModule module;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public EditProfileUseCaseFactory(EditProfileModule module,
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
    // Providers are read in the order of the module's parameters and passed by position, so any
    // reordering here must match provideEditProfileUseCase.
    return proxyProvideEditProfileUseCase(module, sessionKeeperServiceProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  /**
   * Providers are stored, not invoked, so no repository is fetched until get() runs.
   */
  public static EditProfileUseCaseFactory create(EditProfileModule module,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new EditProfileUseCaseFactory(module, sessionKeeperServiceProvider, userRepositoryProvider, locationRepositoryProvider);
  }

  public static ProfileInteractor proxyProvideEditProfileUseCase(EditProfileModule instance,
      AuthRepository sessionKeeperService, UserRepository userRepository,
      LocationRepository locationRepository) {
    // A null interactor from the module throws NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(instance.provideEditProfileUseCase(sessionKeeperService, userRepository, locationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
