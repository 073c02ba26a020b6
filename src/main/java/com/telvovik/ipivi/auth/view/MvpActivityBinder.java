package com.telvovik.ipivi.auth.view;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Same single binding as NetworkInterceptor, but it targets BaseMvpActivity.
 */
public class MvpActivityBinder extends j_2<BaseMvpActivity> {

    @Override
    public List<a_2<BaseMvpActivity>> a() {
        List<a_2<BaseMvpActivity>> presenters = new ArrayList<>(1);
        presenters.add(new AuthPresenterBinding());
        return presenters;
    }

    public class AuthPresenterBinding extends a_2<BaseMvpActivity> {
        public AuthPresenterBinding() {
            super("authPresenter", null, AuthPresenter.class);
        }

        @Override
        public g_2<?> b(BaseMvpActivity view) {
            return view.createAuthPresenter();
        }

        @Override
        public void a(BaseMvpActivity view, g_2 presenter) {
            // Assigns the public field directly. A non-AuthPresenter value throws
            // ClassCastException.
            view.authPresenter = (AuthPresenter) presenter;
        }
    }
}
