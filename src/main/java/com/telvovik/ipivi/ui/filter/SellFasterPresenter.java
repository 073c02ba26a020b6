/*
 * Supplies the view state: each getViewState call returns a new FilterViewState.
 */
package com.telvovik.ipivi.ui.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SellFasterPresenter extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FilterViewState();
    }
}
