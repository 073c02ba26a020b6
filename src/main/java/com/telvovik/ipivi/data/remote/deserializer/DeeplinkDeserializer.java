/*
 * Gson deserializer for a deeplink lookup response that picks the target entity from the keys of
 * one data object. It takes the last element of the root's data array and maps it to AdDto,
 * CategoryDto or UserDto depending on which marker key it has. It then wraps the result in a
 * one-element ListResponse.
 */
package com.telvovik.ipivi.data.remote.deserializer;

import com.telvovik.ipivi.data.remote.dto.AdDto;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CategoryDto;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.UserDto;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;

public final class DeeplinkDeserializer implements JsonDeserializer<ListResponse<Object, BasicError>> {
    @Override
    public ListResponse<Object, BasicError> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonArray jsonArray;
        JsonObject jsonObject = null;
        // A null element or a missing data array leaves dataArray null, and the result then holds
        // a single null.
        JsonObject rootObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        JsonArray dataArray = (rootObject == null || (jsonArray = rootObject.getAsJsonArray("data")) == null) ? null : jsonArray;
        Gson gson = new Gson();
        // Only the last element of data is read. An empty array yields null here.
        JsonElement lastElement = dataArray != null ? CollectionsKt.lastOrNull(dataArray) : null;
        if (lastElement != null) {
            jsonObject = lastElement.getAsJsonObject();
        }
        String json = gson.toJson((JsonElement) jsonObject);
        Object obj = null;
        // The checks run in a fixed order, so an object with both category_id and parent_id
        // becomes an AdDto. An object with none of the three keys yields a list holding a single
        // null.
        if (jsonObject != null && jsonObject.has("category_id")) {
            obj = gson.fromJson(json, AdDto.class);
        } else if (jsonObject != null && jsonObject.has("parent_id")) {
            obj = gson.fromJson(json, CategoryDto.class);
        } else if (jsonObject != null && jsonObject.has("email")) {
            obj = gson.fromJson(json, UserDto.class);
        }
        return new ListResponse<>(CollectionsKt.listOf(obj));
    }
}
