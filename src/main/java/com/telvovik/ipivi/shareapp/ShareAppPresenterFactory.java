package com.telvovik.ipivi.shareapp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new ShareAppViewDispatcher on every call to getViewState().
 */
public class ShareAppPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ShareAppViewDispatcher();
    }
}
