/*
 * Connects SelectLocationFragment to its LocationPresenter through the Moxy binder API.
 * getPresenterFields returns a one-item list describing the field named mPresenter. Moxy asks that
 * descriptor for a presenter, which it gets from the fragment's createPresenter. bind then stores
 * the result in the fragment's presenter field.
 */
package com.telvovik.ipivi.ui.data_selection.location;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import java.util.ArrayList;
import java.util.List;

public class LocationPresenterBinder extends PresenterBinder<SelectLocationFragment> {
  @Override
  public List<PresenterField<SelectLocationFragment>> getPresenterFields() {
    List<PresenterField<SelectLocationFragment>> binders = new ArrayList<>(1);
    binders.add(new PresenterFieldBinder());
    return binders;
  }

  /**
   * Binds the presenter {@code com.telvovik.ipivi.ui.data_selection.location.LocationPresenter} for {@code
   * com.telvovik.ipivi.ui.data_selection.location.SelectLocationFragment}.
   */
  public class PresenterFieldBinder
      extends PresenterField<SelectLocationFragment> {
    public PresenterFieldBinder() {
      super("mPresenter", null, LocationPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(SelectLocationFragment view) {
      return view.createPresenter();
    }

    @Override
    public void bind(SelectLocationFragment target, MvpPresenter presenter) {
      // The cast expects createPresenter to return a LocationPresenter; any other presenter type
      // fails here with a ClassCastException.
      target.presenter = ((LocationPresenter) presenter);
    }
  }
}
