/*
 * Connects the MVP library to SelectCategoryFragment's presenter field. getPresenterFields returns
 * a single binding. That binding asks the fragment to create the presenter through
 * getProgressDialog3, and bind then stores the presenter in the fragment's public presenter field.
 * This is the field that onViewCreated relies on.
 */
package com.telvovik.ipivi.ui.data_selection.category;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPresenterBinder extends PresenterBinder<SelectCategoryFragment> {

    @Override
    public List<PresenterField<SelectCategoryFragment>> getPresenterFields() {
        List<PresenterField<SelectCategoryFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField<SelectCategoryFragment> {

        public PresenterBinding() {
            // Passes the tag "mPresenter", no presenter id, and SelectCategoryPresenter as the
            // presenter type.
            super("mPresenter", null, SelectCategoryPresenter.class);
        }

        @Override
        public void bind(SelectCategoryFragment target, MvpPresenter presenter) {
            target.presenter = (SelectCategoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectCategoryFragment target) {
            return target.getProgressDialog3();
        }
    }
}
