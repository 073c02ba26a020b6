/*
 * How the presenter is built and how long it lives are left to the implementing component.
 */
package com.telvovik.ipivi.di.settings;

import com.telvovik.ipivi.ui.settings.SettingsPresenter;

/**
 * Entry point through which callers obtain the settings presenter.
 */
public interface SettingsComponent {

    SettingsPresenter presenter();

}
