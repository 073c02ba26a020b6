/*
 * Declares one accessor; building the presenter and choosing its scope are left to the
 * implementing component.
 */
package com.telvovik.ipivi.di.settingspage;

import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsPresenter;

/**
 * Entry point through which callers obtain the page details presenter.
 */
public interface SettingsPageDetailsComponent {
    SettingsPageDetailsPresenter presenter();
}
