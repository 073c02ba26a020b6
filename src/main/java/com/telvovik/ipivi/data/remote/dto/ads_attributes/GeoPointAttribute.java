/*
 * Coordinate pair read from the JSON keys latitude and longitude and kept as strings, so callers
 * parse them to numbers themselves.
 */
package com.telvovik.ipivi.data.remote.dto.ads_attributes;

import com.google.gson.annotations.SerializedName;

public final class GeoPointAttribute {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Puts longitude first, for example GeoPointAttribute(longitude=30.5, latitude=50.4).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeoPointAttribute(longitude=");
        sb.append(this.longitude);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(')');
        return sb.toString();
    }
}
