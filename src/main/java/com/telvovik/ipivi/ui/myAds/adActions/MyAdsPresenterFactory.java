package com.telvovik.ipivi.ui.myAds.adActions;

import com.telvovik.ipivi.ui.myAds.list.MyAdsViewState;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call to getViewState() builds a new MyAdsViewState, and nothing is cached.
 */
public class MyAdsPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MyAdsViewState();
    }
}
