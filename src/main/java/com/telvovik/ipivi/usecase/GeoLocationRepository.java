/*
 * Declares two lookups that return Single results: the locations matching a text query, and the
 * location at given coordinates.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.GeoLocationModel;

import java.util.List;

public interface GeoLocationRepository {
   io.reactivex.Single<List<GeoLocationModel>> searchLocations(String query);

   io.reactivex.Single<GeoLocationModel> getLocationByCoordinates(double latitude, double longitude);
}
