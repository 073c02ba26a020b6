/*
 * Lets Moxy inject the phone-confirmation presenter into BasePhoneConfirmationActivity.
 * getPresenterFields reports a single binding; its providePresenter asks the activity to build the
 * presenter, and its bind stores the result in the activity's public presenter field.
 */
package com.telvovik.ipivi.phoneconfirmation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PhoneConfirmationPresenterBinder extends PresenterBinder<BasePhoneConfirmationActivity> {
  @Override public List<PresenterField<BasePhoneConfirmationActivity>> getPresenterFields() {
    ArrayList<PresenterField<BasePhoneConfirmationActivity>> result = new ArrayList<PresenterField<BasePhoneConfirmationActivity>>(1);
    result.add(new PresenterBinding());
    return result;
  }

  public class PresenterBinding extends PresenterField<BasePhoneConfirmationActivity> {
    public PresenterBinding() {
      // Passes the tag "presenterPhoneConfirmation", a null second argument and the presenter
      // class to Moxy's PresenterField.
      super("presenterPhoneConfirmation", null, PhoneConfirmationPresenter.class);
    }

    @Override public MvpPresenter<?> providePresenter(BasePhoneConfirmationActivity viewObject) {
      return viewObject.providePresenter();
    }

    @Override public void bind(BasePhoneConfirmationActivity viewObject, MvpPresenter presenter) {
      // The cast matches what the activity's providePresenter returns, a
      // PhoneConfirmationPresenter.
      viewObject.presenter = (PhoneConfirmationPresenter) presenter;
    }
  }
}
