/*
 * Gives the Moxy MVP library the view state for the settings page details screen by building a
 * fresh SettingsPageDetailsViewState on each request.
 */
package com.telvovik.ipivi.ui.settings_page_details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each call returns a new SettingsPageDetailsViewState instance.
 */
public class SettingsPageDetailsViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new SettingsPageDetailsViewState();
    }
}
