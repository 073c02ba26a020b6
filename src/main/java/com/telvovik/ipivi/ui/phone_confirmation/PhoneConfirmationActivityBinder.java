/*
 * Tells the MVP library how to fill PhoneConfirmationActivity's single presenter field.
 * getPresenterFields returns a list holding one PresenterProviderBinding. That binding's
 * providePresenter asks the activity to create the presenter, and its bind stores the presenter it
 * is given in mPresenter.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PhoneConfirmationActivityBinder extends PresenterBinder<PhoneConfirmationActivity> {

    public class PresenterProviderBinding extends PresenterField<PhoneConfirmationActivity> {
        public PresenterProviderBinding() {
            // "mPresenter" must match the activity's field name. The presenter comes from the
            // activity's createPresenter.
            super("mPresenter", null, PhoneConfirmationPresenter.class);
        }

        /**
         * Creates a presenter through the activity on every call, and nothing is cached here.
         */
        public MvpPresenter<?> providePresenter(PhoneConfirmationActivity act) {
            return act.createPresenter();
        }

        public void bind(PhoneConfirmationActivity act, MvpPresenter presenter) {
            // The cast requires the provided presenter to be a PhoneConfirmationPresenter.
            act.mPresenter = (PhoneConfirmationPresenter) presenter;
        }
    }

    public List<PresenterField<PhoneConfirmationActivity>> getPresenterFields() {
        // A fresh one-element list is returned on each call.
        List<PresenterField<PhoneConfirmationActivity>> list = new ArrayList<>(1);
        list.add(new PresenterProviderBinding());
        return list;
    }
}
