/*
 * Returns a new LocationViewStateImpl on every getViewState call, typed as a Moxy MvpViewState.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LocationViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new LocationViewStateImpl();
  }
}
