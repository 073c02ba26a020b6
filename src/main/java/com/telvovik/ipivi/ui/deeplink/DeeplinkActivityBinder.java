package com.telvovik.ipivi.ui.deeplink;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds exactly one field, so the list is sized to 1.
 */
public class DeeplinkActivityBinder extends j_2<DeeplinkActivity> {

    @Override
    public List<a_2<DeeplinkActivity>> a() {
        List<a_2<DeeplinkActivity>> bindings = new ArrayList<>(1);

        bindings.add(new DeeplinkPresenterField());

        return bindings;
    }

    public class DeeplinkPresenterField extends a_2<DeeplinkActivity> {

        public DeeplinkPresenterField() {
            // "deeplinkPresenter" names the field that a(...) assigns; rename both together.
            super("deeplinkPresenter", null, DeeplinkPresenter.class);
        }

        @Override
        public g_2<?> b(DeeplinkActivity target) {
            // Delegates to the activity's providePresenter, which goes through the app component
            // with a new DeeplinkModule.
            return target.providePresenter();
        }

        @Override
        public void a(DeeplinkActivity target, g_2 presenter) {
            target.deeplinkPresenter = (DeeplinkPresenter) presenter;
        }
    }
}
