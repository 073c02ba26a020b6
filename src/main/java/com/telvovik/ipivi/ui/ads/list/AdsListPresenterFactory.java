/*
 * Supplies Moxy with the view state for the ad list. Each call builds a new AdListViewProxy, the
 * MvpViewState that stands between the presenter and AdListView.
 */
package com.telvovik.ipivi.ui.ads.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class AdsListPresenterFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new AdListViewProxy();
    }
}
