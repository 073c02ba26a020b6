/*
 * Declares what a presenter can ask of the ad list screen: page and content loading indicators, a
 * category delivered with its subcategories, ads and banners grouped by BannerType, further ads,
 * favorite updates, filter handling and navigation. AdListViewProxy in this package implements it,
 * queuing each call as a command before it reaches a view.
 */
package com.telvovik.ipivi.ui.ads.list;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.ui.adapter.banner.BannerView;

import java.util.List;
import java.util.Map;

public interface AdListView extends BannerView {

    void showLoadingPage(boolean isShow);

    void goToAdAdvertisingScreen();

    void showSuccessAddToFavorite(AdModel favoriteAd);

    void setContent(CategoryModel category, List<CategoryModel> subcategories, List<? extends AdModel> ads, Map<BannerType, ? extends List<? extends BaseBannerModel>> banners);

    void goToFilterScreen(FilterModel filterModel);

    void updateFavoriteAds(List<? extends AdModel> favoriteAds);

    void saveFilter(FilterModel filterModel);

    /**
     * Has a separate counterpart, turnOffPageableLoading, and the proxy queues the two as distinct
     * commands.
     */
    void turnOffPageableLoadingTemporary();

    void turnOffPageableLoading();

    void showLoadingContent(boolean isShow);

    void addAds(List<? extends AdModel> ads);
}
