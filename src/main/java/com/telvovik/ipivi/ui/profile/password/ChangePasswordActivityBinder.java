/*
 * Tells the MVP library how ChangePasswordActivity gets its presenter. A single PresenterBinding,
 * named after the activity's presenter field, builds the presenter through the activity's
 * createPresenter. Its bind then assigns that presenter back to the field, cast to
 * PasswordPresenter.
 */
package com.telvovik.ipivi.ui.profile.password;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for ChangePasswordActivity.
 */
public class ChangePasswordActivityBinder extends PresenterBinder<ChangePasswordActivity> {
    @Override
    public List<PresenterField<ChangePasswordActivity>> getPresenterFields() {
        List<PresenterField<ChangePasswordActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<ChangePasswordActivity> {
        public PresenterBinding() {
            // The cast in bind() relies on the object built by providePresenter() being a PasswordPresenter, which
            // createPresenter guarantees.
            super("presenter", null, PasswordPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangePasswordActivity activity) {
            return activity.createPresenter();
        }

        @Override
        public void bind(ChangePasswordActivity activity, MvpPresenter presenter) {
            // A presenter of any other type makes this cast throw ClassCastException, and the
            // field must stay non-private for this class to write it.
            activity.presenter = (PasswordPresenter) presenter;
        }
    }
}
