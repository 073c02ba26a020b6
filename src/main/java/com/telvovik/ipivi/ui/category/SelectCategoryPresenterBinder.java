package com.telvovik.ipivi.ui.category;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPresenterBinder extends e.b.a.j_2<SelectCategoryActivity> {

    @Override
    public List<e.b.a.n.a_2<SelectCategoryActivity>> a() {
        // Capacity 1 matches the single binding added below.
        List<e.b.a.n.a_2<SelectCategoryActivity>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterFieldBinding());

        return bindings;
    }

    public class PresenterFieldBinding extends e.b.a.n.a_2<SelectCategoryActivity> {

        public PresenterFieldBinding() {
            // "mPresenter" names the field that a() assigns. Keep it equal to that field's name.
            super("mPresenter", null, CategoryPresenter.class);
        }

        @Override
        public e.b.a.g_2<?> b(SelectCategoryActivity delegate) {
            return delegate.providePresenter();
        }

        @Override
        public void a(SelectCategoryActivity delegate, e.b.a.g_2 presenter) {
            // The cast throws ClassCastException unless the given presenter is a
            // CategoryPresenter.
            delegate.mPresenter = (CategoryPresenter) presenter;
        }
    }
}
