package com.telvovik.ipivi.ui.data_selection.picker;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the single binding for this fragment, the mPresenter field.
 */
public class SpecificationFragmentBinder extends j_2<SelectSpecificationFragment> {
    @Override
    public List<a_2<SelectSpecificationFragment>> a() {
        List<a_2<SelectSpecificationFragment>> bindings = new ArrayList<>(1);
        bindings.add(this.new PresenterBinder());
        return bindings;
    }

    public class PresenterBinder extends a_2<SelectSpecificationFragment> {
        public PresenterBinder() {
            // The field name and presenter class here must match the field on the fragment, or the
            // assignment below no longer fits.
            super("mPresenter", null, SpecificationPresenter.class);
        }

        @Override
        public g_2<?> b(SelectSpecificationFragment target) {
            return target.providePresenter();
        }

        @Override
        public void a(SelectSpecificationFragment target, g_2 mvpPresenter) {
            // Throws ClassCastException if the supplied presenter is not a SpecificationPresenter.
            target.mPresenter = (SpecificationPresenter) mvpPresenter;
        }
    }
}
