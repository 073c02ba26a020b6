package com.telvovik.ipivi.ui.data_selection.location;

public class LocationViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
    // Returns a new view-state instance on every call.
    return new LocationViewStateImpl();
  }
}
