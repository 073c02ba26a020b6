/*
 * Gives the MVP framework a new AdSelectionViewState on each getViewState call, to serve as the ad
 * selection screen's view state.
 */
package com.telvovik.ipivi.ui.ads.selection;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AdPushSelectionPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdSelectionViewState();
    }
}
