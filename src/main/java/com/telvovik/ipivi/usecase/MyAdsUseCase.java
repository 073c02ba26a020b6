/*
 * Each operation returns a Single. The two lists come one page at a time by page number, while
 * updateState and deleteAd take the ad id and answer with a Boolean.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;

import java.util.List;

import io.reactivex.Single;

/**
 * The user's own ads, as the my-ads presenter uses them: the two lists page by page, a state change
 * and a deletion. FavoriteAdRepository (AdListServiceImpl) implements it.
 */
public interface MyAdsUseCase {
    /** Inactive ads. */
    Single<List<AdModel>> getAds(int page);

    /** Active ads. */
    Single<List<AdModel>> getFavoriteAds(int page);

    Single<Boolean> updateState(long adId, UserStatus status);

    Single<Boolean> deleteAd(long adId);
}
