/*
 * Gson deserializer for a partners response that reads the success flag, the data array and the
 * error array from the root object. With success true it looks for a data entry of type
 * "car-checker" and wraps its data object as a CarVerticalPartnersDto. With success false it
 * returns no data and at most the first error. When the success field is absent, the ListResponse
 * is returned just as its no-argument constructor built it.
 */
package com.telvovik.ipivi.data.remote.deserializer;

import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CarVerticalPartnersDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.partners.BaseCarVerticalPartnersDto;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class PartnersDeserializer implements JsonDeserializer<ListResponse<CarVerticalPartnersDto, BasicError>> {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    @Override
    public ListResponse<CarVerticalPartnersDto, BasicError> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonArray dataArray;
        JsonArray errorArray = null;
        JsonObject dataObject;
        JsonPrimitive asJsonPrimitive;
        JsonObject successObject;
        Boolean bool = null;
        ListResponse<CarVerticalPartnersDto, BasicError> listResponse = new ListResponse<>();
        // Reading success first decides everything below, and a root without it skips all parsing.
        if (!(jsonElement == null || (successObject = jsonElement.getAsJsonObject()) == null || (asJsonPrimitive = successObject.getAsJsonPrimitive("success")) == null)) {
            bool = asJsonPrimitive.getAsBoolean();
        }
        if (jsonElement == null || (dataObject = jsonElement.getAsJsonObject()) == null) {
            dataArray = null;
        } else {
            dataArray = dataObject.getAsJsonArray("data");
        }
        if (jsonElement != null) {
            JsonObject errorObject = jsonElement.getAsJsonObject();
            if (errorObject != null) {
                errorArray = errorObject.getAsJsonArray("error");
            }
        }
        Gson gson = new Gson();
        if (bool != null) {
            // These are set before branching on the flag's value. The false branch then overwrites
            // success, while the error list stays empty unless an error entry is found.
            listResponse.setSuccess(true);
            listResponse.setError(CollectionsKt.emptyList());
            if (bool.booleanValue()) {
                Iterable<JsonElement> iterable = dataArray;
                if (iterable != null) {
                    for (JsonElement partnerElement : iterable) {
                        JsonObject partnerObject = partnerElement.getAsJsonObject();
                        JsonElement typeElement = partnerObject.get("type");
                        String asString = typeElement.getAsString();
                        // The hash test is a quick prefilter and equals confirms the exact type,
                        // so entries of any other type are skipped.
                        if (asString != null && asString.hashCode() == -1718477124 && asString.equals("car-checker")) {
                            JsonElement dataElement = partnerObject.get("data");
                            // The entry's data object is written back to a JSON string and parsed
                            // as BaseCarVerticalPartnersDto, which becomes the links of the
                            // result.
                            String json = gson.toJson(dataElement.getAsJsonObject());
                            List list = new ArrayList();
                            CarVerticalPartnersDto carVerticalPartnersDto = new CarVerticalPartnersDto();
                            carVerticalPartnersDto.setType("car-checker");
                            carVerticalPartnersDto.setLinks(gson.fromJson(json, BaseCarVerticalPartnersDto.class));
                            list.add(carVerticalPartnersDto);
                            // A new one-item list replaces data on each match, so with several
                            // car-checker entries only the last one remains. With no match, data
                            // keeps its constructor value.
                            listResponse.setData(list);
                        }
                    }
                }
            } else {
                listResponse.setSuccess(false);
                listResponse.setData(CollectionsKt.emptyList());
                if (errorArray != null && errorArray.size() != 0) {
                    // Only the first element of the error array is parsed, and any further errors
                    // are dropped.
                    listResponse.setError(CollectionsKt.listOf(gson.fromJson(CollectionsKt.first(errorArray), BasicError.class)));
                }
            }
        }
        return listResponse;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
