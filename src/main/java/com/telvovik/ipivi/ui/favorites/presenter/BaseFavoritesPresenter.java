/*
 * Declares the favorites operations a concrete presenter must supply and adds two entry points
 * built on them. The no-argument loadFavorites goes through a static helper that swaps in default
 * values by mask bits before it calls the abstract overload. loadBanner forwards to the inherited
 * banner loading.
 */
package com.telvovik.ipivi.ui.favorites.presenter;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.ui.adapter.banner.BannerPresenter;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFavoritesPresenter extends BannerPresenter<FavoritesView> {

    public BaseFavoritesPresenter(StartBannerRepository bannerUseCase, AnalyticsService analyticsService) {
        super(bannerUseCase, analyticsService);
        Intrinsics.checkParameterIsNotNull(bannerUseCase, "bannerUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
    }

    public abstract void loadFavorites(int page, boolean isLoadMore);

    public abstract void removeFavorite(AdModel favorite);

    public abstract void loadCachedFavorites();

    public abstract void refresh();

    // Fills in the defaults chosen by the mask bits: page 1 and not loading more.
    public static void loadFavorites(BaseFavoritesPresenter presenter, int page, boolean isLoadMore, int mask, Object handler) {
        // Any non-null handler is rejected, so the helper only serves direct calls.
        if(handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFavorites");
        } else {
            if((mask & 1) != 0) {
                page = 1;
            }

            if((mask & 2) != 0) {
                isLoadMore = false;
            }

            presenter.loadFavorites(page, isLoadMore);
        }
    }

    // FavoritesAdsFragment asks for the first page and for banners under these names.

    public final void loadFavorites() {
        // Mask 3 sets both bits, so the 0 and false given here become page 1 and isLoadMore false.
        loadFavorites(this, 0, false, 3, null);
    }

    /**
     * Delegates unchanged to the inherited loadBannerByPosition.
     */
    public final void loadBanner(int position, BannerType bannerType) {
        loadBannerByPosition(position, bannerType);
    }
}
