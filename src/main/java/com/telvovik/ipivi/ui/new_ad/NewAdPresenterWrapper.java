package com.telvovik.ipivi.ui.new_ad;

import com.arellomobile.mvp.ViewStateProvider;

public class NewAdPresenterWrapper extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new NewAdViewState();
    }
}
