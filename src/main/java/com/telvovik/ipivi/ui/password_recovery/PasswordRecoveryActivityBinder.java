/*
 * Registers PasswordRecoveryActivity's one presenter field with the MVP library.
 * getPresenterFields returns a single PresenterFieldBinding. Its providePresenter asks the
 * activity to build the presenter, and its bind stores the presenter it is given in mPresenter.
 * bind casts whatever it receives, so it must be handed the PasswordRecoveryPresenter that
 * providePresenter produced.
 */
package com.telvovik.ipivi.ui.password_recovery;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the single presenter field of PasswordRecoveryActivity, so the list has one entry.
 */
public class PasswordRecoveryActivityBinder extends PresenterBinder<PasswordRecoveryActivity> {

    @Override
    public List<PresenterField<PasswordRecoveryActivity>> getPresenterFields() {
        // A new list is built on every call, sized for its single entry.
        List<PresenterField<PasswordRecoveryActivity>> fieldPresenterBindingList = new ArrayList<>(1);
        fieldPresenterBindingList.add(new PresenterFieldBinding());
        return fieldPresenterBindingList;
    }

    public class PresenterFieldBinding extends PresenterField<PasswordRecoveryActivity> {
        public PresenterFieldBinding() {
            // The name string is the field that bind(...) below assigns.
            super("mPresenter", null, PasswordRecoveryPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(PasswordRecoveryActivity target) {
            // Delegates to createPresenter, so the instance comes from the app component.
            return target.createPresenter();
        }

        @Override
        public void bind(PasswordRecoveryActivity target, MvpPresenter presenter) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.mPresenter = (PasswordRecoveryPresenter) presenter;
        }
    }
}
