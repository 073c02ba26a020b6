/*
 * Gives the MVP framework's ViewStateProvider a new PhoneMaskViewState each time getViewState is
 * called.
 */
package com.telvovik.ipivi.presentation.phonemask;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PhoneMaskPresenterBinder extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PhoneMaskViewState();
    }
}
