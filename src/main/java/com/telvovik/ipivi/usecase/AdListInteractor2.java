/*
 * Loads pages of profile ads from AdRepository, choosing one of four requests by two things:
 * whether the current user's own ads are wanted, and whether the active or the inactive tab is
 * shown. Both overloads of loadProfileAds map the response to its list of ads. Each response also
 * raises knownPageCount when it reports more pages. The paged overload checks the requested page
 * against that count before any request is made. A page past the known count fails with
 * ConflictException and no request is made.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.ConflictException;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.data.model.AdListModel;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.profile.ads.AdStatusTab;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class AdListInteractor2 implements ProfileAdsSource {
    private final AdRepository adRepository;

    public AdListInteractor2(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    // Without a user the ads are requested by page only, otherwise by page and user id.
    private final Single<AdListModel> selectAdSource(int pageNumber, long id, AdStatusTab typeAd, boolean withoutUser) {
        if (withoutUser) {
            if (typeAd == AdStatusTab.ACTIVE) {
                return this.adRepository.getMyActiveAds(pageNumber);
            } else {
                return this.adRepository.getMyInactiveAds(pageNumber);
            }
        } else {
            if (typeAd == AdStatusTab.ACTIVE) {
                return this.adRepository.getActiveAdsByUser(pageNumber, id);
            } else {
                return this.adRepository.getInactiveAdsByUser(pageNumber, id);
            }
        }
    }

    /**
     * Starts at 1 and only grows, to the largest total page count seen so far. It is never reset,
     * so it is shared across tabs, users and both overloads of one instance.
     */
    private int knownPageCount = 1;

    @Override
    public Single<List<AdModel>> loadProfileAds(long userId, AdStatusTab typeAd, boolean isUserAds) {
        // Always page 1, which is never rejected here. When isUserAds is true, the own-ads
        // requests are used and userId is ignored.
        Single adSource = this.selectAdSource(1, userId, typeAd, isUserAds);
        Single single = adSource.map(new Function() {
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
        return single;
    }

    @Override
    public Single<List<AdModel>> loadProfileAds(int page, long userId, AdStatusTab typeAd, boolean isUserAds) {
        Single single;
        // Example: after a response that reports 3 pages, pages 1 to 3 are requested, while page 4
        // fails at once with ConflictException. Page numbers of 0 or below are not rejected by
        // this check.
        if (page <= this.knownPageCount) {
            Single adSource = this.selectAdSource(page, userId, typeAd, isUserAds);
            // Same page-count update as in the first-page overload, so a later page can raise the
            // limit further.
            single = adSource.map(new Function() {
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
        } else {
            single = Single.error((Throwable) new ConflictException());
        }
        return single;
    }
}
