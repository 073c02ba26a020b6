/*
 * Declares one accessor, presenter, that returns a SplashPresenter instance.
 */
package com.telvovik.ipivi.di.splash;

import com.telvovik.ipivi.ui.splash.SplashPresenter;

public interface SplashComponent {
    SplashPresenter presenter();
}
