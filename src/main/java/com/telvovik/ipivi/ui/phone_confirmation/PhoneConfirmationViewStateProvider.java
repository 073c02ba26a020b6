/*
 * Returns a new PhoneConfirmationViewState on every call, giving the MVP library a view state for
 * this screen.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PhoneConfirmationViewStateProvider extends ViewStateProvider {
    public MvpViewState<? extends MvpView> getViewState() {
        return new PhoneConfirmationViewState();
    }
}
