/*
 * Tells Moxy that SelectSpecificationFragment has one presenter field. Through that field, Moxy
 * asks the fragment for a new presenter with providePresenter and then stores the presenter in the
 * fragment's public mPresenter.
 */
package com.telvovik.ipivi.ui.data_selection.picker;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SpecificationFragmentBinder extends com.arellomobile.mvp.PresenterBinder<SelectSpecificationFragment> {
    @Override
    public List<PresenterField<SelectSpecificationFragment>> getPresenterFields() {
        List<PresenterField<SelectSpecificationFragment>> bindings = new ArrayList<>(1);
        bindings.add(this.new PresenterBinder());
        return bindings;
    }

    public class PresenterBinder extends PresenterField<SelectSpecificationFragment> {
        public PresenterBinder() {
            // The tag matches the name of the fragment field that bind assigns.
            super("mPresenter", null, SpecificationPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectSpecificationFragment target) {
            return target.providePresenter();
        }

        @Override
        public void bind(SelectSpecificationFragment target, MvpPresenter mvpPresenter) {
            // The cast assumes the presenter passed in is the SpecificationPresenter that
            // providePresenter returned.
            target.mPresenter = (SpecificationPresenter) mvpPresenter;
        }
    }
}
