package com.telvovik.ipivi.ui.data_selection.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single presenter field binder for SelectLocationFragment, so the list is sized for
 * one entry.
 */
public class LocationPresenterBinder extends com.arellomobile.mvp.PresenterBinder<SelectLocationFragment> {
  @Override
  public List<com.arellomobile.mvp.presenter.PresenterField<SelectLocationFragment>> getPresenterFields() {
    List<com.arellomobile.mvp.presenter.PresenterField<SelectLocationFragment>> binders = new ArrayList<>(1);
    binders.add(new PresenterFieldBinder());
    return binders;
  }

  /**
   * Binds the presenter {@code com.telvovik.ipivi.ui.data_selection.location.LocationPresenter} for {@code
   * com.telvovik.ipivi.ui.data_selection.location.SelectLocationFragment}.
   */
  public class PresenterFieldBinder
      extends com.arellomobile.mvp.presenter.PresenterField<SelectLocationFragment> {
    public PresenterFieldBinder() {
      super("mPresenter", null, LocationPresenter.class);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(SelectLocationFragment view) {
      // The fragment supplies the presenter instance itself.
      return view.createPresenter();
    }

    @Override
    public void bind(SelectLocationFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
      // Writes the field named presenter; the "mPresenter" string is only passed to the super
      // constructor.
      target.presenter = ((LocationPresenter) presenter);
    }
  }
}
