/*
 * Gives Moxy the view state for the active-services view, a fresh ActiveServicesViewState on every
 * call.
 */
package com.telvovik.ipivi.ui.active_services;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ActiveServiceScreen extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ActiveServicesViewState();
    }
}
