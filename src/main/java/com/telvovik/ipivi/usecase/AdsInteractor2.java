/*
 * Declares ad search, hiding, counting and hint lookups as RxJava results, plus a static helper
 * that supplies defaults for searchAds from a bitmask before calling the real method on the given
 * interactor.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;

import io.reactivex.Single;

import java.util.List;

public interface AdsInteractor2 {

    io.reactivex.Completable hideAds(int[] adIds);

    Single<Integer> getAdsCount();

    List<Integer> getHiddenAdIds();

    Single<List<AdModel>> searchAds(int page, String query, boolean removeAds, FilterModel filterModel, Integer searchArea, boolean withoutLocation);

    Single<List<SearchHintsModel>> searchHints(String hint);

    public final class AdsDefaults {

        // Applies the default values of searchArea (bit 0x10) and withoutLocation (bit 0x20).
        public static Single searchAds$default(AdsInteractor2 interactor, int page, String query, boolean removeAds, FilterModel filterModel,
                                               Integer searchArea, boolean withoutLocation, int mask, Object superCall) {
            // Any non-null superCall throws before the interactor is touched.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchAds");
            }
            // Example: mask 0x30 sends null and false for the last two arguments whatever was
            // passed; no other mask bit is checked.
            return interactor.searchAds(page, query, removeAds, filterModel, (mask & 0x10) != 0 ? null : searchArea, (mask & 0x20) != 0 ? false : withoutLocation);
        }
    }
}
