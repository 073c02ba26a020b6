/*
 * Hands the MVP library the view-state object it uses for the auth view, as an AuthViewState.
 */
package com.telvovik.ipivi.auth.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NetworkProviderImpl extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new AuthViewState on every call.
        return new AuthViewState();
    }
}
