/*
 * Gson deserializer that collects every path string from an applinks document into a
 * DeeplinkRulesDto. It walks applinks.details and, for each detail, its paths array, appending the
 * paths in input order to one flat list. A missing root, applinks or details gives an empty list.
 */
package com.telvovik.ipivi.data.remote.deserializer;

import com.telvovik.ipivi.data.remote.dto.DeeplinkRulesDto;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public final class DeeplinkRulesDeserializer implements JsonDeserializer<DeeplinkRulesDto> {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    @Override
    public DeeplinkRulesDto deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonArray asJsonArray;
        ArrayList arrayList = new ArrayList();
        JsonObject jsonObject = null;
        JsonObject asJsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        // The inner assignment only runs when the root is present, so a null element
        // short-circuits to no details.
        if (!(asJsonObject == null || (jsonObject = asJsonObject.getAsJsonObject("applinks")) == null)) {
            asJsonArray = jsonObject.getAsJsonArray("details");
        } else {
            asJsonArray = null;
        }
        Iterable<JsonElement> iterable = asJsonArray;
        if (iterable != null) {
            for (JsonElement detailElement : iterable) {
                // Each detail is expected to carry a paths array of strings.
                JsonArray pathsArray = detailElement.getAsJsonObject().getAsJsonArray("paths");
                Iterable<JsonElement> pathElements = (Iterable) pathsArray;
                Collection paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(pathElements, 10));
                for (JsonElement pathElement : pathElements) {
                    paths.add(pathElement.getAsString());
                }
                // For example, details [{paths:["/a","/b"]},{paths:["/c"]}] yields
                // ["/a","/b","/c"]. Duplicates across details are kept.
                arrayList.addAll(paths);
            }
        }
        return new DeeplinkRulesDto(arrayList);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
