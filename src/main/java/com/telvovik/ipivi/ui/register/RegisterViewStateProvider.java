/*
 * Answers the MVP library's view-state lookup for the register screen with a new RegisterViewState
 * on every getViewState call, keeping no instance of its own.
 */
package com.telvovik.ipivi.ui.register;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RegisterViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegisterViewState();
    }
}
