/*
 * Supplies the MVP view state for the new-ad screen: each getViewState call builds a new
 * NewAdViewState.
 */
package com.telvovik.ipivi.ui.new_ad;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewAdPresenterWrapper extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewAdViewState();
    }
}
