/*
 * Address part of a reverse-geocode reply, mapped by Gson from capitalised keys. Match_addr goes
 * to address, LongLabel goes to longLabel, and Type, PlaceName and CountryCode go to the fields
 * with matching names. All values are plain strings and stay null when their key is absent, and
 * the keys are matched case-sensitively.
 */
package com.telvovik.ipivi.data.remote.dto.geo_location;

import com.google.gson.annotations.SerializedName;

public final class ReverseGeocodeAddress {

    /**
     * The Java name differs from the key, so keep the annotation if the field is renamed.
     */
    @SerializedName("Match_addr")
    private String address;

    @SerializedName("LongLabel")
    private String longLabel;

    @SerializedName("Type")
    private String type;

    @SerializedName("PlaceName")
    private String placeName;

    @SerializedName("CountryCode")
    private String countryCode;

    public final String getAddress() {
        return this.address;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getLongLabel() {
        return this.longLabel;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getType() {
        return this.type;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setLongLabel(String longLabel) {
        this.longLabel = longLabel;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Lists every field in declaration order, for example ReverseGeocodeAddress(address=...,
     * longLabel=..., type=..., placeName=..., countryCode=...).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReverseGeocodeAddress(address=");
        sb.append(this.address);
        sb.append(", longLabel=");
        sb.append(this.longLabel);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", placeName=");
        sb.append(this.placeName);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(')');
        return sb.toString();
    }
}
