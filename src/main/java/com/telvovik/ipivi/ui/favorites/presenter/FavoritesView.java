package com.telvovik.ipivi.ui.favorites.presenter;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.ui.adapter.banner.BannerView;

import java.util.List;
import java.util.Map;

/**
 * Adds the favorites list and loading calls to the ones inherited from BannerView.
 * FavoritesViewState wraps every one of them in a command.
 */
public interface FavoritesView extends BannerView {

    void updateFavoriteAds(List<? extends AdModel> favoriteList);

    void showFavorites(List<? extends AdModel> adModelList, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannerModelMap);

    void showEmptyState();

    void removeFromFavorite(AdModel adModel);

    void errorRemoveFromFavorite(AdModel adModel);

    /**
     * The presenter forwards isLoading without change.
     */
    void showPageLoading(boolean isLoading);

    void turnOffPageLoading();

    void showLoadingContent(boolean isLoading);

    void turnOffPageLoadingTemporary();

    void showUpdateLoading(boolean isLoading);

    void showMoreFavorites(List<? extends AdModel> favoriteList);

    // FavoritesViewState passes the BannerView calls on under these names.

    default void errorLoadBanner(int position) {
        onLoadError(position);
    }

    default void successLoadBanner(int position, BaseBannerModel banner) {
        onBannerLoaded(position, banner);
    }
}
