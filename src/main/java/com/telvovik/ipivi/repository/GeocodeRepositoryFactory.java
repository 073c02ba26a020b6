/*
 * Builds a GeoLocationRepository for dependency injection and asks the provider for its
 * GeocodeService on each get() call, so every call yields a new repository.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.GeocodeService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeocodeRepositoryFactory implements Factory<GeoLocationRepository> {
    private final Provider<GeocodeService> dataSource;

    public GeocodeRepositoryFactory(Provider<GeocodeService> dataSourceProvider) {
        this.dataSource = dataSourceProvider;
    }

    public static GeocodeRepositoryFactory create(Provider<GeocodeService> dataSourceProvider) {
        return new GeocodeRepositoryFactory(dataSourceProvider);
    }

    @Override
    public GeoLocationRepository get() {
        // The provider is asked at call time, not when the factory is constructed.
        return new GeoLocationRepository(this.dataSource.get());
    }
}
