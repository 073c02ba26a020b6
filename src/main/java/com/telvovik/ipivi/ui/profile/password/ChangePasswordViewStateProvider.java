package com.telvovik.ipivi.ui.profile.password;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ChangePasswordViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new ChangePasswordViewState.
        return new ChangePasswordViewState();
    }
}
