/*
 * Supplies LocationInteractor instances through Dagger's Factory interface. get fetches a
 * LocationRepository from its provider and passes it, with the module, to the static proxy. The
 * proxy builds the interactor via the module and rejects a null result.
 */
package com.telvovik.ipivi.di.location;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.usecase.LocationInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationUseCase_Factory implements Factory<LocationInteractor> {
  private final LocationModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationUseCase_Factory(
      LocationModule module, Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationInteractor get() {
    // The repository is requested from the provider on each call, so each get yields a fresh
    // interactor built around whatever instance that provider returns.
    return proxyProvideLocationUseCase(module, locationRepositoryProvider.get());
  }

  public static LocationUseCase_Factory create(
      LocationModule module, Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationUseCase_Factory(module, locationRepositoryProvider);
  }

  public static LocationInteractor proxyProvideLocationUseCase(
      LocationModule instance, LocationRepository locationRepository) {
    // A null return from the module method triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLocationUseCase(locationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
