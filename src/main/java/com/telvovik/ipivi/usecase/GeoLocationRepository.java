package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.GeoLocationModel;

import java.util.List;

/**
 * Locations are found either by a text query or by a latitude and longitude pair.
 */
public interface GeoLocationRepository {
   h.a.m_2<List<GeoLocationModel>> searchLocations(String query);

   h.a.m_2<GeoLocationModel> getLocationByCoordinates(double latitude, double longitude);
}
