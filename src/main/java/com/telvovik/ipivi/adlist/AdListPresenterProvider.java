/*
 * Creates a new AdListViewState each time the MVP library asks for this presenter's view state.
 */
package com.telvovik.ipivi.adlist;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AdListPresenterProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AdListViewState();
  }
}
