/*
 * Supplies the password recovery screen's view state by creating a fresh PasswordRecoveryViewState
 * on each getViewState call, so no two callers share one instance.
 */
package com.telvovik.ipivi.ui.password_recovery;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Returns a new PasswordRecoveryViewState on every call to a().
 */
public class PasswordRecoveryViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new PasswordRecoveryViewState();
    }
}
