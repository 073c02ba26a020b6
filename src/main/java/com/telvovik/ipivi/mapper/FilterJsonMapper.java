/*
 * Converts a filter model to and from JSON with one shared Gson instance. Both directions use the
 * same FilterModel type token, so toFilterModel can read what toJsonString writes.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class FilterJsonMapper {
    /**
     * Gson instances are thread-safe, so one static instance serves both methods.
     */
    private static final Gson gson = new Gson();

    public static final FilterModel toFilterModel(String $this$toFilterModel) {
        Type type = new TypeToken<FilterModel>() {
        }.getType();
        // Malformed JSON throws JsonSyntaxException, which FavoriteSearchMapper catches.
        Object result = gson.fromJson($this$toFilterModel, type);
        return (FilterModel) result;
    }

    public static final String toJsonString(FilterModel $this$toJsonStr) {
        Type type = new TypeToken<FilterModel>() {
        }.getType();
        String json = gson.toJson($this$toJsonStr, type);
        return json;
    }
}
