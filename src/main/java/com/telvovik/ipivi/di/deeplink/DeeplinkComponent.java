/*
 * Exposes one accessor that returns the deep link screen's presenter.
 */
package com.telvovik.ipivi.di.deeplink;

import com.telvovik.ipivi.ui.deeplink.DeeplinkPresenter;

public interface DeeplinkComponent {
    DeeplinkPresenter presenter();
}
