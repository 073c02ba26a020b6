package com.telvovik.ipivi.rateapp;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

public class RateAppViewInjector extends j_2<RateAppDialogFragment> {

    @Override
    public List<a_2<RateAppDialogFragment>> a() {
        // Capacity 1 fits the one binding added below; another presenter field would need its own
        // binding in this list.
        List<a_2<RateAppDialogFragment>> fieldPresenterBindings = new ArrayList<>(1);
        fieldPresenterBindings.add(new PresenterBinding());
        return fieldPresenterBindings;
    }

    public class PresenterBinding extends a_2<RateAppDialogFragment> {

        public PresenterBinding() {
            super("mPresenter", null, RateAppPresenter.class);
        }

        @Override
        public g_2<?> b(RateAppDialogFragment delegated) {
            return delegated.providePresenter();
        }

        @Override
        public void a(RateAppDialogFragment delegated, g_2 presenter) {
            // The cast throws ClassCastException unless the presenter passed in is a
            // RateAppPresenter.
            delegated.presenter = (RateAppPresenter) presenter;
        }
    }
}
