package com.telvovik.ipivi.ui.enter_email;

import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

public class EnterEmailActivityBinder extends j_2<EnterEmailActivity> {

    @Override
    public List<e.b.a.n.a_2<EnterEmailActivity>> a() {
        List<e.b.a.n.a_2<EnterEmailActivity>> binders = new ArrayList<>(1);

        // Exactly one binding: the activity's presenter field.
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends e.b.a.n.a_2<EnterEmailActivity> {
        public PresenterBinding() {
            // "presenter" and EnterEmailPresenter.class name the activity field that a() fills.
            super("presenter", null, EnterEmailPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(EnterEmailActivity delegate) {
            // The instance comes from createPresenter, so its module setup applies here.
            return delegate.createPresenter();
        }

        @Override
        public void a(EnterEmailActivity delegate, e.b.a.g_2 g) {
            delegate.presenter = (EnterEmailPresenter) g;
        }
    }
}
