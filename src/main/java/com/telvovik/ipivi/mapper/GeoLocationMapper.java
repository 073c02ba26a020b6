/*
 * Builds a geolocation model from either of two geocoding responses. In a reverse lookup the
 * coordinates come from the caller; in a candidate match they come from the response. Missing
 * nested objects or text fields become empty strings, and missing coordinates become 0.0.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.data.remote.dto.geo_location.CandidateGeoLocationDto;
import com.telvovik.ipivi.data.remote.dto.geo_location.GeoCoordinates;
import com.telvovik.ipivi.data.remote.dto.geo_location.ReverseGeocodeAddress;
import com.telvovik.ipivi.data.remote.dto.geo_location.ReverseGeocodeDto;

public final class GeoLocationMapper {
    /**
     * The latitude and longitude passed in are stored as given, because this response is read only
     * for its address label and country code. A null address object leaves both text fields empty.
     */
    public static final GeoLocationModel toReverseGeoLocationModel(ReverseGeocodeDto $this$toReverseGeoLocationModel, double latitude, double longitude) {
        GeoLocationModel geoLocationModel = new GeoLocationModel();
        ReverseGeocodeAddress address = $this$toReverseGeoLocationModel.getAddress();
        String longLabel = address != null ? address.getLongLabel() : null;
        geoLocationModel.setAddress(longLabel == null ? "" : longLabel);
        geoLocationModel.setLatitude(latitude);
        geoLocationModel.setLongitude(longitude);
        // The address is fetched again rather than reused, and each read null-checks it
        // separately.
        ReverseGeocodeAddress address2 = $this$toReverseGeoLocationModel.getAddress();
        String countryCode = address2 != null ? address2.getCountryCode() : null;
        geoLocationModel.setCountryCode(countryCode == null ? "" : countryCode);
        return geoLocationModel;
    }

    /**
     * No country code is set here, since only the address and location are read. A null location
     * gives 0.0 for both latitude and longitude.
     */
    public static final GeoLocationModel toCandidateGeoLocationModel(CandidateGeoLocationDto $this$toCandidateGeoLocationModel) {
        GeoLocationModel geoLocationModel = new GeoLocationModel();
        String address = $this$toCandidateGeoLocationModel.getAddress();
        geoLocationModel.setAddress(address == null ? "" : address);
        GeoCoordinates location = $this$toCandidateGeoLocationModel.getLocation();
        Double latitude = location != null ? location.getLatitude() : null;
        geoLocationModel.setLatitude(latitude != null ? latitude.doubleValue() : 0.0d);
        GeoCoordinates location2 = $this$toCandidateGeoLocationModel.getLocation();
        Double longitude = location2 != null ? location2.getLongitude() : null;
        geoLocationModel.setLongitude(longitude != null ? longitude.doubleValue() : 0.0d);
        return geoLocationModel;
    }
}
