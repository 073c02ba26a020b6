/*
 * Exposes one accessor that returns the main screen's MainPresenter.
 */
package com.telvovik.ipivi.di.main;

import com.telvovik.ipivi.ui.main.MainPresenter;

public interface MainComponent {

    MainPresenter presenter();

}
