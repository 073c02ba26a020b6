package com.telvovik.ipivi.rating;

import com.telvovik.ipivi.base.ViewCommandDispatcher;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class RatingPresenterProvider extends ViewStateProvider {
  /**
   * Returns a new ViewCommandDispatcher on every call.
   */
  @Override public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new ViewCommandDispatcher();
  }
}
