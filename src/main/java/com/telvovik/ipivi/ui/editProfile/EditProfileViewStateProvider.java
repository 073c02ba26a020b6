/*
 * Lets the MVP library get this screen's view state object through the ViewStateProvider hook; the
 * class has no fields and keeps nothing between calls.
 */
package com.telvovik.ipivi.ui.editProfile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new EditProfileViewState on every request for the view state.
 */
public class EditProfileViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditProfileViewState();
    }
}
