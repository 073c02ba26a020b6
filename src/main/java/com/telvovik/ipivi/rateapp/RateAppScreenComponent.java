/*
 * Returns a new RateAppViewState on every getViewState call, so no two callers share one state
 * object.
 */
package com.telvovik.ipivi.rateapp;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RateAppScreenComponent extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RateAppViewState();
    }
}
