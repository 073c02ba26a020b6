package com.telvovik.ipivi.ui.settings_page_details;

import app.di.i_2;
import app.di.m_2;

/**
 * Each call returns a new SettingsPageDetailsPresenter2 instance.
 */
public class SettingsPageDetailsDelegate extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new SettingsPageDetailsPresenter2();
    }
}
