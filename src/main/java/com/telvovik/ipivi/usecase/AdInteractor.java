/*
 * Declares the ad use cases as RxJava Singles: single ads, categories, paged ad lists, unread
 * count, favorite checks, location, premium status, ad visibility and the combined main-screen
 * state, plus cache clearing, refresh and ad removal.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

public interface AdInteractor {
    /**
     * Interface fields are implicitly static final, so initialize() runs once when the interface
     * itself is initialized.
     */
    boolean initialized = initialize();

    // Reading the holder forces its class initialization
    static boolean initialize() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    void clearCache();

    void refresh();

    Single<AdModel> getAd(Long adId);

    Single<CategoryModel> getCategory(Long categoryId);

    Single<List<AdModel>> getAdsPage(int page);

    Single<Integer> getUnreadCount();

    Single<Boolean> isFavorite(Long adId);

    Single<String> getLocation();

    Single<Boolean> isPremium();

    Single<Unit> setAdsVisible(boolean isVisible);

    Single<CompositeMainScreenModel> getMainState();

    void removeAd(int adId);

    static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
