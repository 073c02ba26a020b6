package com.telvovik.ipivi.ui.profile;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds exactly one field, so the list is sized for that single entry.
 */
public class ProfilePresenterBinder extends j_2<ProfileActivity> {
  @Override public List<a_2<ProfileActivity>> a() {
    List<a_2<ProfileActivity>> list = new ArrayList<>(1);
    list.add(new ProfilePresenterField());
    return list;
  }

  public class ProfilePresenterField extends a_2<ProfileActivity> {
    public ProfilePresenterField() {
      super("mPresenter", null, ProfilePresenter.class);
    }

    @Override
    public g_2<?> b(ProfileActivity activity) {
      // The activity itself supplies the presenter instance for this field.
      return activity.providePresenter();
    }

    @Override
    public void a(ProfileActivity activity, g_2 presenter) {
      // This throws ClassCastException if the instance given is not a ProfilePresenter.
      activity.mPresenter = (ProfilePresenter) presenter;
    }
  }
}
