package com.telvovik.ipivi.ui.sell_faster;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the field bindings for SellFasterActivity. There is only one, for its presenter field.
 */
public class SellFasterPresenterProvider extends j_2<SellFasterActivity> {
    @Override
    public List<a_2<SellFasterActivity>> a() {
        // Sized 1 because exactly one binding is added below.
        List<a_2<SellFasterActivity>> fieldPresenterBindings = new ArrayList<>(1);
        fieldPresenterBindings.add(new PresenterBinding());
        return fieldPresenterBindings;
    }

    public class PresenterBinding extends a_2<SellFasterActivity> {

        public PresenterBinding() {
            super("presenter", null, SellFasterBasePresenter.class);
        }

        @Override
        public g_2<?> b(SellFasterActivity target) {
            return target.createPresenter();
        }

        @Override
        public void a(SellFasterActivity target, g_2 presenter) {
            // The cast matches SellFasterBasePresenter, the class given to the constructor.
            target.presenter = (SellFasterBasePresenter) presenter;
        }
    }
}
