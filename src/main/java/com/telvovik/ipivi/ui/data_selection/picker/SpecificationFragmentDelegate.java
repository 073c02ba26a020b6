/*
 * Returns a new SelectionViewState on each call, for Moxy to use as this view's state.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SpecificationFragmentDelegate extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectionViewState();
    }
}
