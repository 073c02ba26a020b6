/*
 * Exposes one accessor through which callers obtain the rate-app presenter.
 */
package com.telvovik.ipivi.rateapp.di;

import com.telvovik.ipivi.rateapp.RateAppPresenter;

public interface RateAppComponent {
    RateAppPresenter presenter();
}
