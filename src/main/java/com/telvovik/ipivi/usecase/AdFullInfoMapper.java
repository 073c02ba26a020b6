/*
 * Adapts a full-info ad to its base AdModel type by returning the same object, so a Single of full
 * info can be mapped to a Single of AdModel without copying.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.AdModel;

import io.reactivex.functions.Function;

final class AdFullInfoMapper implements Function<AdFullInfoModel, AdModel> {
    public static final AdFullInfoMapper INSTANCE = new AdFullInfoMapper();

    @Override
    public final AdModel apply(AdFullInfoModel it) {
        return it;
    }
}
