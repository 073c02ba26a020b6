/*
 * Gson deserializer that pulls a single sign string, the success flag and any errors out of a
 * response envelope. Errors are parsed through BasicErrorListToken. The sign comes from the first
 * data entry, which may be an object with a sign field or a bare string. The result is a
 * ListResponse holding exactly one string, returned as its BaseResponse supertype.
 */
package com.telvovik.ipivi.data.remote.deserializer;

import com.telvovik.ipivi.data.remote.dto.BaseResponse;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.List;

public final class TordaRiaSignDeserializer implements JsonDeserializer<BaseResponse<BasicError>> {
    @Override
    public BaseResponse<BasicError> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonPrimitive jsonPrimitive;
        JsonObject jsonObject;
        boolean success;
        JsonObject errorRoot;
        JsonElement errorElement;
        String sign = "";
        // A missing root or success field counts as failure, so success is false unless the server
        // sends it.
        if (!(jsonElement == null || (jsonObject = jsonElement.getAsJsonObject()) == null || (jsonPrimitive = jsonObject.getAsJsonPrimitive("success")) == null) && jsonPrimitive.isJsonPrimitive()) {
            success = Boolean.valueOf(jsonPrimitive.getAsBoolean()).booleanValue();
        } else {
            success = false;
        }
        if (jsonElement == null || (errorRoot = jsonElement.getAsJsonObject()) == null) {
            errorElement = null;
        } else {
            errorElement = errorRoot.getAsJsonArray("error");
        }
        // Errors start as an empty list and are replaced only when error is a JSON array, so the
        // response never carries a null error list.
        List errors = CollectionsKt.emptyList();
        if (errorElement == null || !errorElement.isJsonArray()) {
            errorElement = null;
        }
        if (errorElement != null) {
            Type errorListType = new BasicErrorListToken().getType();
            Object fromJson = new Gson().fromJson(errorElement, errorListType);
            errors = (List) fromJson;
        }
        JsonArray asJsonArray = (jsonElement == null || jsonElement.getAsJsonObject() == null) ? null : jsonElement.getAsJsonObject().getAsJsonArray("data");
        // Only the first data entry is read. An empty data array leaves sign as "".
        JsonElement dataElement = (asJsonArray != null && asJsonArray.size() > 0) ? asJsonArray.get(0) : null;
        if (dataElement != null) {
            // For an object entry the sign field's string is used. For example, data
            // [{"sign":"s1"}] gives "s1", and data ["s2"] gives "s2" through the primitive branch
            // below.
            if (dataElement.isJsonObject()) {
                JsonElement signElement = dataElement.getAsJsonObject().get("sign");
                String asString = signElement.getAsString();
                sign = asString;
            }
            if (dataElement.isJsonPrimitive()) {
                JsonPrimitive asJsonPrimitive = dataElement.getAsJsonPrimitive();
                // Number and boolean primitives are ignored, and sign keeps its initial "".
                if (asJsonPrimitive.isString()) {
                    String primitiveSign = dataElement.getAsString();
                    sign = primitiveSign;
                }
            }
        }
        BaseResponse<BasicError> listResponse = new ListResponse<>(CollectionsKt.listOf(sign));
        listResponse.setError(errors);
        listResponse.setSuccess(success);
        return listResponse;
    }
}
