/*
 * Attribute block of an address candidate, mapped by Gson from capitalised keys: Place_Addr goes
 * to placeAddress, and PlaceName, City, Type and Region go to the fields with matching names. Gson
 * matches keys case-sensitively, so a key sent as "city" would leave city null.
 */
package com.telvovik.ipivi.data.remote.dto.geo_location;

import com.google.gson.annotations.SerializedName;

public final class AttributeGeoLocationDto {
    /**
     * This key alone uses an underscore and an abbreviation, so it does not follow the field name.
     */
    @SerializedName("Place_Addr")
    private String placeAddress;

    @SerializedName("PlaceName")
    private String placeName;

    @SerializedName("City")
    private String city;

    @SerializedName("Type")
    private String type;

    @SerializedName("Region")
    private String region;

    public final String getCity() {
        return this.city;
    }

    public final String getPlaceAddress() {
        return this.placeAddress;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
