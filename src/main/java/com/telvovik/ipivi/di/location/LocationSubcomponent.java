/*
 * Declares the single accessor through which callers obtain the location presenter.
 */
package com.telvovik.ipivi.di.location;

import com.telvovik.ipivi.ui.data_selection.location.LocationPresenter;

public interface LocationSubcomponent {
    LocationPresenter locationPresenter();
}
