/*
 * Gson type token that captures List<LocalPhotoModel>, keeping the element type available at
 * runtime despite erasure.
 */
package com.telvovik.ipivi.data.local.database.converter;

import com.telvovik.ipivi.data.model.LocalPhotoModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LocalPhotoListConverter$1 extends TypeToken<List<LocalPhotoModel>> {
    LocalPhotoListConverter$1() {
    }
}
