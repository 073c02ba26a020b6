package com.telvovik.ipivi.phoneconfirmation;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PhoneConfirmationPresenterBinder extends j_2<BasePhoneConfirmationActivity> {
  /**
   * Exactly one binding, so the list is sized to 1.
   */
  @Override public List<a_2<BasePhoneConfirmationActivity>> a() {
    ArrayList<a_2<BasePhoneConfirmationActivity>> result = new ArrayList<a_2<BasePhoneConfirmationActivity>>(1);
    result.add(new PresenterBinding());
    return result;
  }

  public class PresenterBinding extends a_2<BasePhoneConfirmationActivity> {
    public PresenterBinding() {
      // Binds under the name presenterPhoneConfirmation to the PhoneConfirmationPresenter type.
      super("presenterPhoneConfirmation", null, PhoneConfirmationPresenter.class);
    }

    @Override public g_2<?> b(BasePhoneConfirmationActivity viewObject) {
      // Each call builds a new presenter through providePresenter.
      return viewObject.providePresenter();
    }

    @Override public void a(BasePhoneConfirmationActivity viewObject, g_2 presenter) {
      // The cast throws ClassCastException if presenter is not a PhoneConfirmationPresenter.
      viewObject.presenter = (PhoneConfirmationPresenter) presenter;
    }
  }
}
