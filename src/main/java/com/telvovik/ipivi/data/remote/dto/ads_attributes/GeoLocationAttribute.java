/*
 * Gson-mapped location holder: five text parts (home, street, city, region, fullPath) plus a
 * nested GeoPointAttribute with the coordinates. Each field is bound to the JSON key of the same
 * name, so renaming a Java field keeps the wire format, but editing a @SerializedName value
 * changes it. Gson fills the fields directly by reflection rather than through the setters, and
 * any key absent from the JSON leaves its field null.
 */
package com.telvovik.ipivi.data.remote.dto.ads_attributes;

import com.google.gson.annotations.SerializedName;

public final class GeoLocationAttribute {

    @SerializedName("home")
    private String home;

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("fullPath")
    private String fullPath;

    @SerializedName("region")
    private String region;

    /**
     * Parsed as a nested object; it stays null when the key is absent, and toString then prints
     * "null" for it.
     */
    @SerializedName("geoPoint")
    private GeoPointAttribute geoPoint;

    public final String getCity() {
        return city;
    }

    public final String getFullPath() {
        return fullPath;
    }

    public final GeoPointAttribute getGeoPoint() {
        return geoPoint;
    }

    public final String getHome() {
        return home;
    }

    public final String getRegion() {
        return region;
    }

    public final String getStreet() {
        return street;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public final void setGeoPoint(GeoPointAttribute geoPointAttribute) {
        this.geoPoint = geoPointAttribute;
    }

    public final void setHome(String home) {
        this.home = home;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    /**
     * Prints home, street, city, region and the nested point's own toString; fullPath is not part
     * of the output.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeoLocationAttribute(home=");
        sb.append(this.home);
        sb.append(", street=");
        sb.append(this.street);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", geoPoint=");
        sb.append(this.geoPoint);
        sb.append(')');
        return sb.toString();
    }
}
