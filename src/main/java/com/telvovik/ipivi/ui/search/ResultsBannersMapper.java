package com.telvovik.ipivi.ui.search;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import h.a.u.h_2;

import j.l_2;

import java.util.List;
import java.util.Map;

/**
 * Pairs the ad list captured at construction with the banner map emitted later, so both travel
 * downstream together.
 */
final class ResultsBannersMapper<T, R> implements h_2 {
    final List list;

    ResultsBannersMapper(List list) {
        this.list = list;
    }

    public final l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>> apply(Map<BannerType, ? extends List<? extends BaseBannerModel>> map) {
        return new l_2<>(list, map);
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a Map fails with ClassCastException.
        return apply((Map) obj);
    }
}
