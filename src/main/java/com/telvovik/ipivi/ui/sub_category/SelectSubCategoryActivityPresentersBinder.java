package com.telvovik.ipivi.ui.sub_category;

import app.di.g_2;
import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one binding under "mPresenter": it creates the presenter with providePresenter and
 * stores it in the activity's public field.
 */
public class SelectSubCategoryActivityPresentersBinder extends j_2<SelectSubCategoryActivity> {
    @Override
    public List<e.b.a.n.a_2<SelectSubCategoryActivity>> a() {
        List<e.b.a.n.a_2<SelectSubCategoryActivity>> bindings = new ArrayList<>(1);
        bindings.add(new SelectSubCategoryActivityPresentersBinder.PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends e.b.a.n.a_2<SelectSubCategoryActivity> {
        public PresenterBinding() {
            super("mPresenter", null, SubCategoryPresenter.class);
        }

        @Override
        public g_2<?> b(SelectSubCategoryActivity target) {
            return target.providePresenter();
        }

        @Override
        public void a(SelectSubCategoryActivity baseActivity, g_2 presenter) {
            // The cast fails if the provided object is not a SubCategoryPresenter.
            baseActivity.presenter = (SubCategoryPresenter) presenter;
        }
    }
}
