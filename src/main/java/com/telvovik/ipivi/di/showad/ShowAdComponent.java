/*
 * Declares a single accessor through which callers obtain a ShowAdPresenter.
 */
package com.telvovik.ipivi.di.showad;

import com.telvovik.ipivi.ui.show_ad.ShowAdPresenter;

public interface ShowAdComponent {

    ShowAdPresenter getShowAdPresenter();
}
