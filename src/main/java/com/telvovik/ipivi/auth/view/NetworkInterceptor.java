package com.telvovik.ipivi.auth.view;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding, the one for BaseAuthActivity.authPresenter.
 */
public class NetworkInterceptor extends j_2<BaseActivity> {


    @Override
    public List<a_2<BaseActivity>> a() {
        List<a_2<BaseActivity>> presenters = new ArrayList<>(1);
        presenters.add(new AuthPresenterBinding());
        return presenters;
    }

    public class AuthPresenterBinding extends a_2<BaseActivity> {
        public AuthPresenterBinding() {
            super("authPresenter", null, AuthPresenter.class);
        }

        @Override
        public g_2<?> b(BaseActivity view) {
            // Delegates to the activity, so each binding gets the presenter that
            // createAuthPresenter returns.
            return view.createAuthPresenter();
        }

        @Override
        public void a(BaseActivity view, g_2 presenter) {
            // The public field is written directly. A presenter of another type throws
            // ClassCastException here.
            view.authPresenter = (AuthPresenter) presenter;
        }
    }
}
