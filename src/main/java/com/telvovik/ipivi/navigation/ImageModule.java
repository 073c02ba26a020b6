package com.telvovik.ipivi.navigation;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

/**
 * a() returns a new NavigationViewProxy on every call.
 */
public class ImageModule extends m_2 {
  @Override
  public a_2<? extends i_2> a() {
    return new NavigationViewProxy();
  }
}
