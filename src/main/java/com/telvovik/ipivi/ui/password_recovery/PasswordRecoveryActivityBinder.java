package com.telvovik.ipivi.ui.password_recovery;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the single presenter field of PasswordRecoveryActivity, so the list has one entry.
 */
public class PasswordRecoveryActivityBinder extends j_2<PasswordRecoveryActivity> {

    @Override
    public List<a_2<PasswordRecoveryActivity>> a() {
        List<a_2<PasswordRecoveryActivity>> fieldPresenterBindingList = new ArrayList<>(1);
        fieldPresenterBindingList.add(new PresenterFieldBinding());
        return fieldPresenterBindingList;
    }

    public class PresenterFieldBinding extends a_2<PasswordRecoveryActivity> {
        public PresenterFieldBinding() {
            // The name string is the field that a(...) below assigns.
            super("mPresenter", null, PasswordRecoveryPresenter.class);
        }

        @Override
        public g_2<?> b(PasswordRecoveryActivity target) {
            // Delegates to createPresenter, so the instance comes from the app component.
            return target.createPresenter();
        }

        @Override
        public void a(PasswordRecoveryActivity target, g_2 presenter) {
            target.mPresenter = (PasswordRecoveryPresenter) presenter;
        }
    }
}
