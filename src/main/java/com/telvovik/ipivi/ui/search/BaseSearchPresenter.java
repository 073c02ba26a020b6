/*
 * Declares the search screen's presenter contract on top of the banner presenter, as abstract
 * operations plus public wrappers that each forward one-to-one to one of them. The wrappers add no
 * logic of their own, so all behaviour comes from the subclass. For example, onFilterClick only
 * calls showFilter, and onAddAdClick only calls clearHistory. The static search overload takes an
 * omission mask and ends in the four-argument abstract search.
 */
package com.telvovik.ipivi.ui.search;

import android.content.Intent;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.ui.adapter.banner.BannerPresenter;
import com.telvovik.ipivi.usecase.StartBannerRepository;

public abstract class BaseSearchPresenter extends BannerPresenter<SearchView> {

    public BaseSearchPresenter(StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
        super(bannerUseCase, analyticsService);
    }

    /**
     * The subclass decides what happens here; onViewResumed is the only shown caller.
     */
    public abstract void onStart();

    public abstract void deleteFavoriteSearch(long id);

    public abstract void openAdFromIntent(Intent intent, long id);

    public abstract void showFilter();

    public abstract void applyFilter(FilterModel filterModel);

    public abstract void toggleFavorite(AdModel adModel);

    public abstract void openCategory(AdModel adModel);

    public abstract void clearHistory();

    public abstract void onSaveSearchClick();

    public abstract void loadBanners(int position, BannerType bannerType);

    public abstract void saveSearch(String name);

    public abstract void search(String query, int offset, boolean shouldAppend, boolean loadFiltersOnline);

    // Default-argument bridge: bit 8 of defaultMask means loadFiltersOnline was omitted and falls back to false.
    public static void search(BaseSearchPresenter presenter, String query, int offset, boolean shouldAppend, boolean loadFiltersOnline, int defaultMask, Object superCall) {
        // A non-null superCall is rejected outright, so this bridge can only dispatch virtually
        // through presenter, never to a superclass implementation.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSearch");
        }
        // Example: defaultMask 8 with loadFiltersOnline true still searches with false, while
        // defaultMask 0 keeps whatever value was passed.
        if ((defaultMask & 8) != 0) {
            loadFiltersOnline = false;
        }
        presenter.search(query, offset, shouldAppend, loadFiltersOnline);
    }

    // The search screen (SearchActivity) calls the presenter under these names.

    public void setupFilter(FilterModel filterModel) {
        applyFilter(filterModel);
    }

    public void onViewResumed() {
        onStart();
    }

    public void onFilterClick() {
        showFilter();
    }

    public void onLikeSearchClick() {
        onSaveSearchClick();
    }

    public void removeFavoriteSearch(long id) {
        deleteFavoriteSearch(id);
    }

    public void search(String query, int offset, boolean shouldAppend) {
        // The three-argument form always searches with loadFiltersOnline false, the same value the
        // static bridge uses when that flag is omitted.
        search(query, offset, shouldAppend, false);
    }

    public void loadBanner(int position, BannerType bannerType) {
        loadBanners(position, bannerType);
    }

    public void onAdClick(Intent intent, long adId) {
        openAdFromIntent(intent, adId);
    }

    public void onFavoriteClick(AdModel adModel) {
        toggleFavorite(adModel);
    }

    /**
     * After an ad joins the favourites its category is reported to analytics.
     */
    public void updateFavoriteAd(AdModel adModel) {
        openCategory(adModel);
    }

    public void onAddAdClick() {
        clearHistory();
    }

    public void saveFavoriteSearch(String name) {
        saveSearch(name);
    }

}
