/*
 * Used as the map step of BannerInteractor.loadBanner. It reduces the repository's map of banners
 * grouped by type to one banner of the type given at construction.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.NetworkException;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

// Picks a random banner of the requested type and fails when there is none.
final class FirstBannerSelector<T, R> implements Function {
    final BannerType bannerType;

    FirstBannerSelector(BannerType bannerType) {
        super();
        this.bannerType = bannerType;
    }


    public final BaseBannerModel apply(Map<BannerType, ? extends List<? extends BaseBannerModel>> it) {
        // A missing key is treated like an empty list, so both lead to the same NetworkException.
        Collection adTemp = (Collection) it.get(this.bannerType);
        if (adTemp == null) {
            adTemp = kotlin.collections.CollectionsKt.emptyList();
        }

        if (((Collection) adTemp).isEmpty()) {
            throw rethrowUnchecked(new NetworkException());
        } else {
            // Picks through Random.Default, so repeated loads may return different banners; with a
            // single banner it is always that one.
            return (BaseBannerModel) kotlin.collections.CollectionsKt.random(adTemp, kotlin.random.Random.Default);
        }
    }

    @Override
    public Object apply(Object o) {
        return apply((Map) o);
    }

    // Throws a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The cast to the type variable is erased, so the given Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (E) thrown;
    }


}
