package com.telvovik.ipivi.ui.profile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileViewStateProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    // A new ProfileViewState is built on every call, and no instance is shared between calls.
    return new ProfileViewState();
  }
}
