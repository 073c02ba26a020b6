package com.telvovik.ipivi.ui.data_selection.location;

public class LocationViewStateProvider extends e.b.a.m_2 {
  @Override
  public e.b.a.o.a_2<? extends e.b.a.i_2> a() {
    // Returns a new view-state instance on every call.
    return new LocationViewStateImpl();
  }
}
