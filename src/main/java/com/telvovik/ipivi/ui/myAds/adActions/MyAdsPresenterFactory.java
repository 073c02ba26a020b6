package com.telvovik.ipivi.ui.myAds.adActions;

import com.telvovik.ipivi.ui.myAds.list.MyAdsPresenter2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call to getViewState() builds a new MyAdsPresenter2, and nothing is cached.
 */
public class MyAdsPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MyAdsPresenter2();
    }
}
