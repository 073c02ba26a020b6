/*
 * Gson deserializer that turns a JSON array of {name, value} attribute objects into a flat list of
 * AttributesAdDto. Only three names are kept: "vin" with a string value, "vinVerified" with a
 * boolean, and "locationPath", whose object value becomes a GeoLocationAttribute. Entries with
 * other names or a JSON null value are dropped. A null root element yields an empty list, and kept
 * entries stay in input order.
 */
package com.telvovik.ipivi.data.remote.deserializer;

import com.telvovik.ipivi.data.remote.dto.AttributesAdDto;
import com.telvovik.ipivi.data.remote.dto.ads_attributes.GeoLocationAttribute;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AdsAttributeDeserializer implements JsonDeserializer<List<? extends AttributesAdDto>> {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    @Override
    public List<AttributesAdDto> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonArray asJsonArray;
        // The result list is created up front, so every path returns a list, never null.
        ArrayList arrayList = new ArrayList();
        if (jsonElement != null) {
            asJsonArray = jsonElement.getAsJsonArray();
        } else {
            asJsonArray = null;
        }
        // One Gson instance is reused for all locationPath entries in this call.
        Gson gson = new Gson();
        Iterable<JsonElement> iterable = asJsonArray;
        if (iterable != null) {
            for (JsonElement attributeElement : iterable) {
                JsonObject asJsonObject = attributeElement.getAsJsonObject();
                JsonElement nameElement = asJsonObject.get("name");
                // Each entry is expected to be an object carrying a name field.
                String asString = nameElement.getAsString();
                if (asString != null) {
                    // The hash comparisons only narrow the branch. Each branch then calls equals,
                    // so a name whose hash collides with a wanted one still falls through to
                    // continue.
                    int hashCode = asString.hashCode();
                    if (hashCode != -58419846) {
                        if (hashCode != 116763) {
                            if (hashCode != 367788035 || !asString.equals("vinVerified")) {
                                continue;
                            } else {
                                AttributesAdDto vinVerifiedDto = new AttributesAdDto();
                                JsonElement valueElement = asJsonObject.get("value");
                                // A JSON null value skips the entry instead of adding it with a
                                // null value, so absent and null values look the same to
                                // consumers.
                                if (!valueElement.isJsonNull()) {
                                    vinVerifiedDto.setName("vinVerified");
                                    vinVerifiedDto.setValue(Boolean.valueOf(valueElement.getAsBoolean()));
                                    arrayList.add(vinVerifiedDto);
                                }
                            }
                        } else if (!asString.equals("vin")) {
                            continue;
                        } else {
                            AttributesAdDto vinDto = new AttributesAdDto();
                            JsonElement valueElement = asJsonObject.get("value");
                            if (!valueElement.isJsonNull()) {
                                vinDto.setName("vin");
                                vinDto.setValue(valueElement.getAsString());
                                arrayList.add(vinDto);
                            }
                        }
                    } else if (!asString.equals("locationPath")) {
                        continue;
                    } else {
                        AttributesAdDto locationDto = new AttributesAdDto();
                        JsonElement valueElement = asJsonObject.get("value");
                        if (!valueElement.isJsonNull()) {
                            JsonObject locationObject = valueElement.getAsJsonObject();
                            locationDto.setName("locationPath");
                            // The location object is written back to a JSON string and parsed as
                            // GeoLocationAttribute, so its field names must match that class's
                            // Gson mapping.
                            locationDto.setValue(gson.fromJson(gson.toJson((JsonElement) locationObject), GeoLocationAttribute.class));
                            arrayList.add(locationDto);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
