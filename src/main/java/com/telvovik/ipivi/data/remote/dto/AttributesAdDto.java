/*
 * Gson maps the JSON keys name and value onto the fields. value is typed Object, so callers must
 * check its runtime type before they cast it.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an ad's "attributes": a name and a value whose type depends on the name
 * (AdsAttributeDeserializer gives vin a String, vinVerified a Boolean, locationPath a
 * GeoLocationAttribute).
 */
public final class AttributesAdDto {
    @SerializedName("name")
    private String name;
    /**
     * Left null when the key is absent.
     */
    @SerializedName("value")
    private Object value;

    public final String getName() {
        return this.name;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
