/*
 * Second token for the same List<LocalPhotoModel> type, supplying the full generic type when JSON
 * is read back.
 */
package com.telvovik.ipivi.data.local.database.converter;

import com.telvovik.ipivi.data.model.LocalPhotoModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LocalPhotoListConverter$2 extends TypeToken<List<LocalPhotoModel>> {
    LocalPhotoListConverter$2() {
    }
}
