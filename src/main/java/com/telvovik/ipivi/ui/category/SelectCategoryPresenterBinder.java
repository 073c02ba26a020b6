package com.telvovik.ipivi.ui.category;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPresenterBinder extends com.arellomobile.mvp.PresenterBinder<SelectCategoryActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SelectCategoryActivity>> getPresenterFields() {
        // Capacity 1 matches the single binding added below.
        List<com.arellomobile.mvp.presenter.PresenterField<SelectCategoryActivity>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterFieldBinding());

        return bindings;
    }

    public class PresenterFieldBinding extends com.arellomobile.mvp.presenter.PresenterField<SelectCategoryActivity> {

        public PresenterFieldBinding() {
            // "mPresenter" names the field that a() assigns. Keep it equal to that field's name.
            super("mPresenter", null, CategoryPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(SelectCategoryActivity delegate) {
            return delegate.providePresenter();
        }

        @Override
        public void bind(SelectCategoryActivity delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException unless the given presenter is a
            // CategoryPresenter.
            delegate.mPresenter = (CategoryPresenter) presenter;
        }
    }
}
