package com.telvovik.ipivi.ui.favorites.search;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;

/**
 * The fragment calls these; results come back through the FavoriteSearchView view state.
 */
public abstract class FavoritesSearchPresenter extends BasePresenter<FavoriteSearchView> {
    /** Bit 0 of the mask defaults the page to 1, bit 1 defaults loadMore to false. */
    public static void getFavoritesSearch$default(FavoritesSearchPresenter favoritesSearchPresenter, int page, boolean loadMore, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                loadMore = false;
            }
            favoritesSearchPresenter.getFavoritesSearch(page, loadMore);
            return;
        }
        // Only a null handler is accepted; every call in these files passes null.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFavoritesSearch");
    }

    public abstract void getFavoritesSearch(int page, boolean loadMore);

    public abstract void toggleSearch(FavoriteSearchModel favoriteSearchModel);

    public abstract void onRefresh();

    /** Stops every running request and hides the refresh and page spinners. */
    public abstract void cancelLoading();
}
