/*
 * Host callbacks for the save-search button and for opening a saved search.
 */
package com.telvovik.ipivi.ui.favorites.search;

import com.telvovik.ipivi.data.model.filter.FilterModel;

public interface FavoritesSearchListener {
    void onSaveSearchClick();

    void onSearchSaved(FilterModel filterModel, long searchId);
}
