/*
 * Gives Moxy a new ViewCommandDispatcher as the view state on each getViewState call.
 */
package com.telvovik.ipivi.rating;

import com.telvovik.ipivi.base.ViewCommandDispatcher;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RatingPresenterProvider extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new ViewCommandDispatcher();
  }
}
