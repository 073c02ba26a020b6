package com.telvovik.ipivi.ui.main;

import app.di.i_2;
import app.di.m_2;

/**
 * Every call creates a new MainViewState, so no state is shared.
 */
public class MainPresenterFactory extends m_2 {

  @Override
  public e.b.a.o.a_2<? extends i_2> a() {
    return new MainViewState();
  }
}
