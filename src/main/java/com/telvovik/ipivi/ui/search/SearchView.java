/*
 * Declares what a search screen must do to show results, paging, errors, navigation and favorites,
 * on top of the banner callbacks it inherits from BannerView. The default methods add a second set
 * of names that forward to the abstract ones. An implementer therefore writes each behavior once,
 * and both names reach it.
 */
package com.telvovik.ipivi.ui.search;

import com.telvovik.ipivi.ui.adapter.banner.BannerView;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.filter.FilterModel;

import java.util.List;
import java.util.Map;

public interface SearchView extends BannerView {
    void setNewQuery();

    void onCheckUserAuthFailed();

    void onCheckUserAuthSuccess();

    void resetScreenState();

    void showAddToFavoriteSuccess(AdModel ad);

    void goToFilterScreen(FilterModel filter);

    void addInitialPageContent(List<? extends AdModel> adModels, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType);

    void turnOffPageableLoadingTemporary();

    void turnOffPageableLoading();

    void goToAdDetailsScreen(long adId);

    void showLoadingPage();

    void showSaveFavoriteSearchStatus(long searchId);

    void showEmptySearchQuery(String defaultTitle);

    void addAdsPageContent(List<? extends AdModel> adModels);

    void showLoadingContent(boolean needToShow);

    void updateFilterButton(boolean isFilterEnabled);

    void goToAddAdvertisementScreen();

    void hideLoadingPage();

    void updateFavoriteAds(List<? extends AdModel> adModels);

    void showProgressDialog(boolean show);

    // SearchPresenterImpl reports results under these names.

    default void showSearchResults(List<? extends AdModel> adModels, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType) {
        // Both arguments pass through unchanged, so an implementation that records calls sees this
        // as an addInitialPageContent call.
        addInitialPageContent(adModels, bannersByType);
    }

    default void showEmptyResult(String query) {
        // The query text fills the defaultTitle parameter of showEmptySearchQuery, so the view
        // gets the query where it expects a title.
        showEmptySearchQuery(query);
    }

    default void showNextPage(List<? extends AdModel> adModels) {
        addAdsPageContent(adModels);
    }

    /**
     * The server has no further page.
     */
    default void showSearchError() {
        // Calls the non-temporary turnOffPageableLoading, whereas showLoadPageError below calls
        // turnOffPageableLoadingTemporary.
        turnOffPageableLoading();
    }

    /**
     * A next page failed to load; paging resumes when the network is back.
     */
    default void showLoadPageError() {
        // This is the only default method that reaches turnOffPageableLoadingTemporary.
        turnOffPageableLoadingTemporary();
    }
}
