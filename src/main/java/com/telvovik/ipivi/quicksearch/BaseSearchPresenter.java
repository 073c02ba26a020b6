/*
 * Abstract presenter for QuickSearchView that declares the quick-search operations: hint search,
 * hint selection, filter and search-text updates, and starting or stopping the search stream. The
 * static searchHints helper fills in a default for force before it delegates to the abstract
 * overload. cancelRequests only routes to clearDisposables.
 */
package com.telvovik.ipivi.quicksearch;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel;

public abstract class BaseSearchPresenter extends BasePresenter<QuickSearchView> {
    public abstract void selectSearchHint(SearchHintsModel searchHintsModel);

    // Default-argument entry point: bit 0x2 of the mask means force was omitted and becomes false.
    public static void searchHints(BaseSearchPresenter presenter, String query, boolean force, int mask, Object marker) {
        // A non-null marker is rejected outright, so callers must pass null.
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchHints");
        } else {
            if((mask & 2) != 0) {
                force = false;
            }

            presenter.searchHints(query, force);
        }
    }

    public abstract void searchHints(String query, boolean force);

    public abstract void updateSearchText(String textForSearch);

    public abstract void setFilter(FilterModel filter);

    public abstract void stopSearch();

    public abstract void startSearch();

    /**
     * Drops the hint requests still running.
     */
    public final void cancelRequests() {
        clearDisposables();
    }

}
