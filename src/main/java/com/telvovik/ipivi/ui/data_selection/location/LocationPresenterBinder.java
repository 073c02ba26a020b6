package com.telvovik.ipivi.ui.data_selection.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single presenter field binder for SelectLocationFragment, so the list is sized for
 * one entry.
 */
public class LocationPresenterBinder extends e.b.a.j_2<SelectLocationFragment> {
  @Override
  public List<e.b.a.n.a_2<SelectLocationFragment>> a() {
    List<e.b.a.n.a_2<SelectLocationFragment>> binders = new ArrayList<>(1);
    binders.add(new PresenterFieldBinder());
    return binders;
  }

  /**
   * Binds the presenter {@code com.telvovik.ipivi.ui.data_selection.location.LocationPresenter} for {@code
   * com.telvovik.ipivi.ui.data_selection.location.SelectLocationFragment}.
   */
  public class PresenterFieldBinder
      extends e.b.a.n.a_2<SelectLocationFragment> {
    public PresenterFieldBinder() {
      super("mPresenter", null, LocationPresenter.class);
    }

    @Override
    public e.b.a.g_2<?> b(SelectLocationFragment view) {
      // The fragment supplies the presenter instance itself.
      return view.createPresenter();
    }

    @Override
    public void a(SelectLocationFragment target, e.b.a.g_2 presenter) {
      // Writes the field named presenter; the "mPresenter" string is only passed to the super
      // constructor.
      target.presenter = ((LocationPresenter) presenter);
    }
  }
}
