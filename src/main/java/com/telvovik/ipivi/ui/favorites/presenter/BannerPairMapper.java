package com.telvovik.ipivi.ui.favorites.presenter;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import j.l_2;
import j.w.d.j_2;

import java.util.List;
import java.util.Map;

// Pairs the loaded favorites with the banners that were fetched for them.
final class BannerPairMapper<T, R> implements h.a.u.h_2 {
    final List adModels;

    BannerPairMapper(List adModels) {
        this.adModels = adModels;
    }

    public final l_2<List<AdModel>, Map<BannerType, List<BaseBannerModel>>> apply(Map<BannerType, ? extends List<? extends BaseBannerModel>> resultBanners) {
        j_2.b(resultBanners, "resultBanners");
        // The list stored at construction is returned as the same reference for every emission.
        return new l_2(this.adModels, resultBanners);
    }

    @Override
    public Object apply(Object o) {
        return apply((Map) o);
    }
}
