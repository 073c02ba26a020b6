/*
 * Gives the MVP library a new FavoriteSearchViewState each time a view state for this presenter is
 * requested.
 */
package com.telvovik.ipivi.ui.favorites.search;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FavoritesSearchPresenterBinder extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FavoriteSearchViewState();
    }
}
