/*
 * Forwards location lookups to the geolocation repository: coordinates go to reverse geocoding and
 * a text query goes to place search, each returning the repository's Single unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.GeoLocationModel;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class GeoLocationServiceImpl implements GeoLocationUseCase {
   private final com.telvovik.ipivi.repository.GeoLocationRepository geoLocationRepository;

   public GeoLocationServiceImpl(com.telvovik.ipivi.repository.GeoLocationRepository geoLocationRepository) {
      Intrinsics.checkParameterIsNotNull(geoLocationRepository, "geoLocationRepository");
      this.geoLocationRepository = geoLocationRepository;
   }

   @Override
   public Single<GeoLocationModel> getLocationByCoordinates(double latitude, double longitude) {
      return this.geoLocationRepository.reverseGeocode(latitude, longitude);
   }

   @Override
   public Single<List<GeoLocationModel>> searchLocations(String query) {
      // A null query fails here, when the method is called, rather than as an error inside the
      // returned Single.
      Intrinsics.checkParameterIsNotNull(query, "query");
      return this.geoLocationRepository.searchPlaces(query);
   }
}
