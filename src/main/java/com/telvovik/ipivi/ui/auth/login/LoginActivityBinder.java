/*
 * Tells the presenter library about the one presenter field of LoginActivity, named presenter. The
 * presenter is built by the activity's own providePresenter and written back with a cast to
 * LoginPresenter, so a presenter of any other type fails with ClassCastException in bind.
 */
package com.telvovik.ipivi.ui.auth.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class LoginActivityBinder
    extends PresenterBinder<LoginActivity> {
  @Override
  public List<PresenterField<LoginActivity>> getPresenterFields() {
    final List<PresenterField<LoginActivity>> presenterBindings = new ArrayList<>(1);
    presenterBindings.add(new PresenterProvider());
    return presenterBindings;
  }

  public class PresenterProvider extends PresenterField<LoginActivity> {
    public PresenterProvider(){
      super("presenter", null, LoginPresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(LoginActivity target) {
      return target.providePresenter();
    }

    @Override
    public void bind(LoginActivity target, MvpPresenter presenter) {
      target.presenter = (LoginPresenter) presenter;
    }
  }
}
