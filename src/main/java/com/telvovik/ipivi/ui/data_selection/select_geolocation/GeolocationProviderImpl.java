package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new GeolocationViewState on every call to getViewState().
 */
public class GeolocationProviderImpl extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GeolocationViewState();
    }
}
