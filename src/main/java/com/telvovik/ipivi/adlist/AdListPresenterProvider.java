package com.telvovik.ipivi.adlist;

import app.di.MvpView;
import app.di.ViewStateProvider;
import e.b.a.o.MvpViewState;

/**
 * Supplies a new AdListViewState on every call.
 */
public class AdListPresenterProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AdListViewState();
  }
}
