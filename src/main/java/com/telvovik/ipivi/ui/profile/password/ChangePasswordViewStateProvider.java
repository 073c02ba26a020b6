/*
 * Hands the MVP library a ChangePasswordViewState, through which the change-password presenter's
 * commands reach its views.
 */
package com.telvovik.ipivi.ui.profile.password;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChangePasswordViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new ChangePasswordViewState.
        return new ChangePasswordViewState();
    }
}
