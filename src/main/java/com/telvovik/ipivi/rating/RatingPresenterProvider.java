package com.telvovik.ipivi.rating;

import com.telvovik.ipivi.base.ViewCommandDispatcher;

import app.di.i_2;
import app.di.m_2;

public class RatingPresenterProvider extends m_2 {
  /**
   * Returns a new ViewCommandDispatcher on every call.
   */
  @Override public e.b.a.o.a_2<? extends i_2> a() {
    return new ViewCommandDispatcher();
  }
}
