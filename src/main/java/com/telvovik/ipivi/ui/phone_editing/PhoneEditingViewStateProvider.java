/*
 * Supplies the MVP library with a new PhoneEditingViewState on every getViewState call; nothing is
 * cached or shared between calls.
 */
package com.telvovik.ipivi.ui.phone_editing;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives the MVP library the view state that forwards commands to PhoneEditingView.
 */
public class PhoneEditingViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PhoneEditingViewState();
    }
}
