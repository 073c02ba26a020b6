/*
 * Builds the geolocation chain in two steps: a repository becomes a GeoLocationServiceImpl use
 * case, and that use case becomes a GeolocationProvider presenter.
 */
package com.telvovik.ipivi.di.geolocation;

import com.telvovik.ipivi.repository.GeoLocationRepository;
import com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationPresenter;
import com.telvovik.ipivi.ui.data_selection.select_geolocation.GeolocationProvider;
import com.telvovik.ipivi.usecase.GeoLocationServiceImpl;
import com.telvovik.ipivi.usecase.GeoLocationUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class GeolocationModule {

    public final GeoLocationUseCase provideGeoLocationUseCase(GeoLocationRepository geoLocationRepository) {
        // A null argument is rejected with an exception before construction, so a missing
        // dependency fails here and not inside the service.
        Intrinsics.checkParameterIsNotNull(geoLocationRepository, "geoLocationRepository");
        return new GeoLocationServiceImpl(geoLocationRepository);
    }

    public final GeolocationPresenter provideGeolocationSelector(GeoLocationUseCase useCase) {
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        // Keeps no instance, so each call returns a separate presenter.
        return new GeolocationProvider(useCase);
    }

}
