package com.telvovik.ipivi.ui.profile;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

public class ProfileViewStateProvider extends m_2 {
  @Override public a_2<? extends i_2> a() {
    // A new ProfileViewState is built on every call, and no instance is shared between calls.
    return new ProfileViewState();
  }
}
