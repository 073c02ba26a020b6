package com.telvovik.ipivi.navigation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * getViewState() returns a new NavigationViewProxy on every call.
 */
public class ImageModule extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new NavigationViewProxy();
  }
}
