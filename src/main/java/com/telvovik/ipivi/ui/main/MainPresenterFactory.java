/*
 * Gives Moxy the main screen's view state, creating a new MainViewState on each getViewState call.
 */
package com.telvovik.ipivi.ui.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainPresenterFactory extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MainViewState();
  }
}
