package com.telvovik.ipivi.presentation.phonemask;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PhoneMaskPresenterBinder extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Returns a new PhoneMaskViewState on every call; none is shared.
        return new PhoneMaskViewState();
    }
}
