/*
 * Moxy binder that tells the library how to obtain and inject ProfileActivity's presenter.
 * getPresenterFields exposes one field descriptor: its providePresenter hands creation to the
 * activity's own providePresenter method, and its bind stores the result in activity.mPresenter.
 */
package com.telvovik.ipivi.ui.profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterBinder extends PresenterBinder<ProfileActivity> {
  @Override public List<PresenterField<ProfileActivity>> getPresenterFields() {
    List<PresenterField<ProfileActivity>> list = new ArrayList<>(1);
    list.add(new ProfilePresenterField());
    return list;
  }

  public class ProfilePresenterField extends PresenterField<ProfileActivity> {
    public ProfilePresenterField() {
      // Field name "mPresenter", a null tag and ProfilePresenter as the presenter type.
      super("mPresenter", null, ProfilePresenter.class);
    }

    @Override
    public MvpPresenter<?> providePresenter(ProfileActivity activity) {
      return activity.providePresenter();
    }

    @Override
    public void bind(ProfileActivity activity, MvpPresenter presenter) {
      // The cast fails at runtime if the activity's providePresenter returns anything other than a
      // ProfilePresenter.
      activity.mPresenter = (ProfilePresenter) presenter;
    }
  }
}
