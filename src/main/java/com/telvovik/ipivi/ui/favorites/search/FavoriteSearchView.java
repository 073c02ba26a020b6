/*
 * Declares the screen calls a favorites-search presenter makes beyond those in BaseView: showing a
 * list or further items, per-model removal results, the empty state and several loading
 * indicators.
 */
package com.telvovik.ipivi.ui.favorites.search;

import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface FavoriteSearchView extends BaseView {
    void showFavoritesSearch(List<FavoriteSearchModel> models);
    void showMoreFavoritesSearch(List<FavoriteSearchModel> models);
    void errorRemoveFromFavoriteSearch(FavoriteSearchModel model);
    void deleteFromFavoritesSearch(FavoriteSearchModel model);
    void showEmptyState();
    void showLoading(boolean show);
    void showPageLoading(boolean show);
    void turnOffPageLoading();
    void turnOffPageLoadingTemporary();
    void showUpdateLoading(boolean show);
}
