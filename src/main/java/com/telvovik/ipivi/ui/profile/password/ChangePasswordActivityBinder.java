package com.telvovik.ipivi.ui.profile.password;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for ChangePasswordActivity.
 */
public class ChangePasswordActivityBinder extends PresenterBinder<ChangePasswordActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ChangePasswordActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<ChangePasswordActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<ChangePasswordActivity> {
        public PresenterBinding() {
            // The cast in a() relies on the object built by b() being a PasswordPresenter, which
            // createPresenter guarantees.
            super("presenter", null, PasswordPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ChangePasswordActivity activity) {
            return activity.createPresenter();
        }

        @Override
        public void bind(ChangePasswordActivity activity, com.arellomobile.mvp.MvpPresenter presenter) {
            activity.presenter = (PasswordPresenter) presenter;
        }
    }
}
