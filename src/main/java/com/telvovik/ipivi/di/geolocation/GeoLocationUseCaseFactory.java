/*
 * Supplies GeoLocationUseCase objects to the injection graph by pairing a GeolocationModule with a
 * provider of the repository the module needs. On each get(), the factory pulls a repository,
 * passes it to provideGeoLocationUseCase and null-checks the result. With the module shown, every
 * call builds a new GeoLocationServiceImpl.
 */
package com.telvovik.ipivi.di.geolocation;

import com.telvovik.ipivi.repository.GeoLocationRepository;
import com.telvovik.ipivi.usecase.GeoLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeoLocationUseCaseFactory implements Factory<GeoLocationUseCase> {
  /**
   * Holds the module instance whose provide method does the actual construction.
   */
  private final GeolocationModule module;

  private final Provider<GeoLocationRepository> geoLocationRepositoryProvider;

  public GeoLocationUseCaseFactory(GeolocationModule module,
      Provider<GeoLocationRepository> geoLocationRepositoryProvider) {
    this.module = module;
    this.geoLocationRepositoryProvider = geoLocationRepositoryProvider;
  }

  @Override
  public GeoLocationUseCase get() {
    // The repository is fetched on every call and not cached, so any sharing is up to the provider
    // passed in.
    return proxyProvideGeoLocationUseCase(module, geoLocationRepositoryProvider.get());
  }

  public static GeoLocationUseCaseFactory create(GeolocationModule module,
      Provider<GeoLocationRepository> geoLocationRepositoryProvider) {
    return new GeoLocationUseCaseFactory(module, geoLocationRepositoryProvider);
  }

  public static GeoLocationUseCase proxyProvideGeoLocationUseCase(GeolocationModule instance,
      GeoLocationRepository geoLocationRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGeoLocationUseCase(geoLocationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
