package com.telvovik.ipivi.phoneconfirmation;

import app.di.i_2;
import app.di.m_2;

public class PhoneConfirmationPresenterProvider extends m_2 {
  /**
   * Returns a new PhoneConfirmationViewState on every call.
   */
  @Override public e.b.a.o.a_2<? extends i_2> a() {
    return new PhoneConfirmationViewState();
  }
}
