/*
 * Answers the MVP library's view-state lookup for the settings screen, handing out a
 * SettingsViewProxy rather than a class named ViewState.
 */
package com.telvovik.ipivi.ui.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new SettingsViewProxy as the view state.
        return new SettingsViewProxy();
    }
}
