package com.telvovik.ipivi.quicksearch;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SearchPresenterBinder extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Returns a new QuickSearchViewState on every call; none is shared.
        return new QuickSearchViewState();
    }
}
