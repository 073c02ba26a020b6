package com.telvovik.ipivi.ui.favorites.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FavoritesDelegate extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a new FavoritesViewState rather than reusing one.
        return new FavoritesViewState();
    }

}
