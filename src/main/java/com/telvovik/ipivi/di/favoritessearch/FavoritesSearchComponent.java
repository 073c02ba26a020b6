/*
 * Declares one accessor that returns a FavoritesSearchPresenter to its callers.
 */
package com.telvovik.ipivi.di.favoritessearch;

import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter;

public interface FavoritesSearchComponent {

    FavoritesSearchPresenter getPresenter();
}
