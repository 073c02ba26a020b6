/*
 * Loads the user's favorite ads page by page and maps each response to its list of ads. It tracks
 * the largest total page count reported so far. A request for a page beyond that count fails with
 * ConflictException without reaching the repository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class FavoriteAdsInteractor implements AdListSource {
    private final AdRepository adRepository;
    /**
     * Starts at 1, so page 1 is always allowed, and only grows as responses report more pages.
     */
    private int knownPageCount = 1;

    public FavoriteAdsInteractor(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    private final Single<List<AdModel>> selectAdSource(int pageNumber) {
        // Example: before any response, only page 1 passes, and asking for page 2 fails at once.
        // Page numbers of 0 or below are not rejected here.
        if (pageNumber > this.knownPageCount) {
            Single single = Single.error((Throwable) new ConflictException());
            return single;
        } else {
            Single single2 = this.adRepository.getFavorite(pageNumber).map(new Function() {
                // Remembers the largest page count reported with a page.
                public final List apply(AdListModel it) {
                    int i = it.getTotalPageCount();
                    if (knownPageCount < i) {
                        knownPageCount = i;
                    }
                    return it.getList();
                }

                @Override
                public Object apply(Object o) {
                    return apply((AdListModel) o);
                }
            });
            return single2;
        }
    }

    @Override
    public Single<List<AdModel>> getAds(int pageNumber) {
        return this.selectAdSource(pageNumber);
    }
}
