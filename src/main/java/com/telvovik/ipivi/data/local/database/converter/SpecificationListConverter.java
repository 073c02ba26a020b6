/*
 * Serializes a list of SpecificationForSelectModel to a JSON string and parses such a string back
 * into a list. One shared Gson instance does both directions, and each call builds a type token so
 * the element type survives erasure and parsed items come back as SpecificationForSelectModel.
 */
package com.telvovik.ipivi.data.local.database.converter;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public final class SpecificationListConverter implements Serializable {
    private final Gson gson = new Gson();

    public final String fromSpecificationList(List<SpecificationForSelectModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Type type = new SpecificationListConverter$1().getType();
        String json = gson.toJson(list, type);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(list, type)");
        return json;
    }

    public final List<SpecificationForSelectModel> toSpecificationList(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        Type type = new SpecificationListConverter$2().getType();
        // A string that parses to null, such as the JSON text null, makes the following check
        // throw.
        Object result = gson.fromJson(str, type);
        Intrinsics.checkExpressionValueIsNotNull(result, "gson.fromJson(str, type)");
        return (List) result;
    }
}
