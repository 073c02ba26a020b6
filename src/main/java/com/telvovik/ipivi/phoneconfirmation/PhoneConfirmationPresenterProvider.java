/*
 * Gives Moxy a new PhoneConfirmationViewState on every getViewState call; no instance is shared
 * between calls.
 */
package com.telvovik.ipivi.phoneconfirmation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PhoneConfirmationPresenterProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new PhoneConfirmationViewState();
  }
}
