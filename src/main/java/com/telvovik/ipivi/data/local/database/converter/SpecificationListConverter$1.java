/*
 * Gson type token for List<SpecificationForSelectModel>, keeping the element type available at
 * runtime for writing JSON.
 */
package com.telvovik.ipivi.data.local.database.converter;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SpecificationListConverter$1 extends TypeToken<List<SpecificationForSelectModel>> {
    SpecificationListConverter$1() {
    }
}
