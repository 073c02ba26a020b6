/*
 * Builds a new LoginViewStateProxy on every call, so no view state is shared between callers.
 */
package com.telvovik.ipivi.ui.auth.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new LoginViewStateProxy();
  }
}
