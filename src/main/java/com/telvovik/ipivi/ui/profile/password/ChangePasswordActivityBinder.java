package com.telvovik.ipivi.ui.profile.password;

import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for ChangePasswordActivity.
 */
public class ChangePasswordActivityBinder extends j_2<ChangePasswordActivity> {
    @Override
    public List<e.b.a.n.a_2<ChangePasswordActivity>> a() {
        List<e.b.a.n.a_2<ChangePasswordActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends e.b.a.n.a_2<ChangePasswordActivity> {
        public PresenterBinding() {
            // The cast in a() relies on the object built by b() being a PasswordPresenter, which
            // createPresenter guarantees.
            super("presenter", null, PasswordPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(ChangePasswordActivity activity) {
            return activity.createPresenter();
        }

        @Override
        public void a(ChangePasswordActivity activity, e.b.a.g_2 presenter) {
            activity.presenter = (PasswordPresenter) presenter;
        }
    }
}
