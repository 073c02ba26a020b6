/*
 * Rx mapping function that pairs the ad list fixed at construction with each banner map it
 * receives.
 */
package com.telvovik.ipivi.ui.search;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import io.reactivex.functions.Function;

import kotlin.Pair;

import java.util.List;
import java.util.Map;

final class ResultsBannersMapper<T, R> implements Function {
    final List list;

    ResultsBannersMapper(List list) {
        this.list = list;
    }

    public final Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>> apply(Map<BannerType, ? extends List<? extends BaseBannerModel>> map) {
        return new Pair(list, map);
    }

    @Override
    public Object apply(Object obj) {
        // The untyped apply casts its argument to Map and delegates to the typed one, so a non-map
        // input throws ClassCastException.
        return apply((Map) obj);
    }
}
