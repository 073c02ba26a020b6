/*
 * Turns each banner map emitted by an RxJava map step into a Pair of that map and the ad list
 * captured when the instance was built.
 */
package com.telvovik.ipivi.ui.favorites.presenter;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

// Pairs the loaded favorites with the banners that were fetched for them.
final class BannerPairMapper<T, R> implements io.reactivex.functions.Function {
    final List adModels;

    BannerPairMapper(List adModels) {
        this.adModels = adModels;
    }

    /**
     * Fails fast on a null map and passes the map through unchanged.
     */
    public final Pair<List<AdModel>, Map<BannerType, List<BaseBannerModel>>> apply(Map<BannerType, ? extends List<? extends BaseBannerModel>> resultBanners) {
        Intrinsics.checkParameterIsNotNull(resultBanners, "resultBanners");
        return new Pair(this.adModels, resultBanners);
    }

    @Override
    public Object apply(Object o) {
        // RxJava calls this untyped entry point, and any argument that is not a Map causes a
        // ClassCastException.
        return apply((Map) o);
    }
}
