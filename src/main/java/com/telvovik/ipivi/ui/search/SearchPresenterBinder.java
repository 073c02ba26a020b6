package com.telvovik.ipivi.ui.search;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single field binding SearchActivity needs; the list is sized for exactly that one
 * entry.
 */
public class SearchPresenterBinder extends j_2<SearchActivity> {

    @Override
    public List<a_2<SearchActivity>> a() {
        List<a_2<SearchActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends a_2<SearchActivity> {

        public PresenterBinding() {
            // The field name given here has to stay in step with the mPresenter field that a()
            // assigns below.
            super("mPresenter", null, BaseSearchPresenter.class);
        }

        @Override
        public g_2<?> b(SearchActivity target) {
            return target.providePresenter();
        }

        @Override
        public void a(SearchActivity target, g_2 presenter) {
            // Any presenter that is not a BaseSearchPresenter fails here with ClassCastException.
            target.mPresenter = (BaseSearchPresenter) presenter;
        }
    }
}
