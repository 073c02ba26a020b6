/*
 * A single candidate from an address search: the free-text address plus nested attributes and
 * coordinates. Any of the three stays null when its key is missing from the JSON.
 */
package com.telvovik.ipivi.data.remote.dto.geo_location;

import com.google.gson.annotations.SerializedName;

public final class CandidateGeoLocationDto {

    @SerializedName("attributes")
    private AttributeGeoLocationDto attributes;

    /**
     * Read from x/y keys; GeoCoordinates maps x to longitude and y to latitude.
     */
    @SerializedName("location")
    private GeoCoordinates location;

    @SerializedName("address")
    private String address;

    public final AttributeGeoLocationDto getAttributes() {
        return this.attributes;
    }

    public final GeoCoordinates getLocation() {
        return this.location;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAttributes(AttributeGeoLocationDto attributeGeoLocationDto) {
        this.attributes = attributeGeoLocationDto;
    }

    public final void setLocation(GeoCoordinates geoCoordinates) {
        this.location = geoCoordinates;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

}
