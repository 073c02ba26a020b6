/*
 * Supplies a new SearchViewState instance on every getViewState call, for Moxy to use as the
 * search view's state.
 */
package com.telvovik.ipivi.ui.search;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchViewState();
    }
}
