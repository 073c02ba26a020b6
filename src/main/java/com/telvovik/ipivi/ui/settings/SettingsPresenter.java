/*
 * Declares the three actions the settings screen asks of its presenter: open a page, load settings
 * and log out. It is typed on SettingsView, which the activity implements.
 */
package com.telvovik.ipivi.ui.settings;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.PageModel;

public abstract class SettingsPresenter extends BasePresenter<SettingsView> {
    public abstract void openPage(PageModel page);

    public abstract void loadSettings();

    public abstract void logout();
}
