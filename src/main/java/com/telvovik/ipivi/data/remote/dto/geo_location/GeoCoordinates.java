/*
 * Coordinate pair parsed from the keys x and y as boxed Doubles, so a missing key gives null
 * rather than 0.0.
 */
package com.telvovik.ipivi.data.remote.dto.geo_location;

import com.google.gson.annotations.SerializedName;

public final class GeoCoordinates {
    /**
     * x is longitude and y is latitude: {"x": 30.5, "y": 50.4} gives longitude 30.5 and latitude
     * 50.4.
     */
    @SerializedName("x")
    private Double longitude;

    @SerializedName("y")
    private Double latitude;

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeoCoordinates(longitude=");
        sb.append(this.longitude);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(')');
        return sb.toString();
    }
}
