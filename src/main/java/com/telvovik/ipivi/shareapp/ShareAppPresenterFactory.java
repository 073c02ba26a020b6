package com.telvovik.ipivi.shareapp;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * Returns a new ShareAppViewDispatcher on every call to a().
 */
public class ShareAppPresenterFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ShareAppViewDispatcher();
    }
}
