package com.telvovik.ipivi.usecase;

/**
 * The name the DI graph and the geolocation module give to the geolocation use case;
 * {@link GeoLocationServiceImpl} implements it.
 */
public interface GeoLocationUseCase extends GeoLocationRepository {
}
