package com.telvovik.ipivi.ui.user_profile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UserProfileViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new view state, so presenters never share queued commands.
        return new UserProfileViewState();
    }
}
