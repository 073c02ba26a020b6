/*
 * Reverse-geocode reply that pairs a nested ReverseGeocodeAddress with GeoCoordinates (x is
 * longitude, y is latitude). Either part is null when its key is absent.
 */
package com.telvovik.ipivi.data.remote.dto.geo_location;

import com.google.gson.annotations.SerializedName;

public final class ReverseGeocodeDto {

    @SerializedName("address")
    private ReverseGeocodeAddress address;

    @SerializedName("location")
    private GeoCoordinates location;

    public final ReverseGeocodeAddress getAddress() {
        return this.address;
    }

    public final GeoCoordinates getLocation() {
        return this.location;
    }

    public final void setAddress(ReverseGeocodeAddress reverseGeocodeAddress) {
        this.address = reverseGeocodeAddress;
    }

    public final void setLocation(GeoCoordinates geoCoordinates) {
        this.location = geoCoordinates;
    }

    /**
     * Each nested toString is wrapped after an "id=" label, giving
     * ReverseGeocodeAddress(id=ReverseGeocodeAddress(...)) +
     * GeoCoordinates(id=GeoCoordinates(...)).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReverseGeocodeAddress(id=");
        sb.append(this.address);
        sb.append(") + GeoCoordinates(id=");
        sb.append(this.location);
        sb.append(')');
        return sb.toString();
    }
}
