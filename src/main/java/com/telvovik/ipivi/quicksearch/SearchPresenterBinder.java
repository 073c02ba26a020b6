/*
 * Gives the MVP framework a new QuickSearchViewState each time it asks for the quick-search view
 * state.
 */
package com.telvovik.ipivi.quicksearch;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchPresenterBinder extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new QuickSearchViewState();
    }
}
