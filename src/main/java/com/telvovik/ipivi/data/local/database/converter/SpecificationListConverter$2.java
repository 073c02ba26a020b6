/*
 * Gson type token for List<SpecificationForSelectModel>, giving the full generic type when parsing
 * JSON back into objects.
 */
package com.telvovik.ipivi.data.local.database.converter;

import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SpecificationListConverter$2 extends TypeToken<List<SpecificationForSelectModel>> {
    SpecificationListConverter$2() {
    }
}
