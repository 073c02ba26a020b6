/*
 * Declares what a main-screen presenter can ask of its view: refresh, progress and loading state,
 * the empty, error and network-error states, the ad counter, the main content, paged ads and
 * favorites, and moves to an ad's details or a category. It extends BannerView, so an implementer
 * must also provide that interface's methods.
 */
package com.telvovik.ipivi.ui.main;

import com.telvovik.ipivi.ui.adapter.banner.BannerView;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;

import java.util.List;
import java.util.Map;

public interface MainView extends BannerView {

    void setRefreshing(boolean refresh);
    void hideProgress();
    void showEmptyState();
    void showAdCounter(long adsCount);

    void goToAdDetailsScreen(Long adId, ShowAdSource adSource, boolean showFavoriteButton);

    /**
     * Banners arrive grouped by BannerType, each type with its own list. Wildcard lists let
     * callers pass lists of AdModel and BaseBannerModel subtypes without copying them.
     */
    void showMainContent(
            List<CategoryModel> subcategories,
            List<? extends AdModel> topAdvertisements,
            Map<BannerType, ? extends List<? extends BaseBannerModel>> advertisement,
            List<MainSliderModel> topMain
    );

    void showCategory(long categoryId);
    void showFavoriteAd(AdModel adModel);
    void showLoading();
    void showError();
    /**
     * The error state without a message of its own.
     */
    default void showError(boolean isFirstRequest) {
        showError(isFirstRequest, "");
    }
    void showPage(PageModel page);
    void showRefreshDone();
    void showFavorites(List<? extends AdModel> items);
    void showMessage(String msg);
    void showNetworkError();
    void setFavoritesLoading(boolean isLoading);

    void showAds(List<? extends AdModel> ads);
    void showEmptyFavorites();
    void setEmptyVisible(boolean visible);

}
