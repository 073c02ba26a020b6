package com.telvovik.ipivi.ui.data_selection.category;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single field binder through which this fragment receives its presenter.
 */
public class SelectCategoryPresenterBinder extends j_2<SelectCategoryFragment> {

    @Override
    public List<a_2<SelectCategoryFragment>> a() {
        List<a_2<SelectCategoryFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends a_2<SelectCategoryFragment> {

        public PresenterBinding() {
            super("mPresenter", null, SelectCategoryPresenter.class);
        }

        @Override
        public void a(SelectCategoryFragment target, g_2 presenter) {
            // Stores the supplied presenter in the fragment's public field; the cast requires a
            // SelectCategoryPresenter.
            target.presenter = (SelectCategoryPresenter) presenter;
        }

        @Override
        public g_2<?> b(SelectCategoryFragment target) {
            // Each call builds a fresh presenter through the fragment's factory method.
            return target.getProgressDialog3();
        }
    }
}
