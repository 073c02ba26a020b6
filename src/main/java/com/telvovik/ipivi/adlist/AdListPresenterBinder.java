/*
 * Tells the Moxy binder that ProfileAdFragment has one presenter field, mPresenter, of type
 * AdListPresenter. The fragment's providePresenter supplies the instance, and bind writes it
 * straight into that field, so the field must stay accessible from this package.
 */
package com.telvovik.ipivi.adlist;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class AdListPresenterBinder extends PresenterBinder<ProfileAdFragment> {

  @Override
  public List<PresenterField<ProfileAdFragment>> getPresenterFields() {
    List<PresenterField<ProfileAdFragment>> bindings = new ArrayList<>(1);
    bindings.add(new PresenterBinding());

    return bindings;
  }

  public class PresenterBinding extends PresenterField<ProfileAdFragment> {
    public PresenterBinding() {
      super("mPresenter", null, AdListPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(ProfileAdFragment view) {
      return view.providePresenter();
    }

    @Override
    public void bind(ProfileAdFragment view, MvpPresenter presenter) {
      view.mPresenter = (AdListPresenter)presenter;
    }
  }

}
