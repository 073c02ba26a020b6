/*
 * Connects SelectCategoryActivity to its CategoryPresenter for the Moxy MVP library:
 * getPresenterFields hands back a single binding, whose providePresenter asks the activity to
 * create the presenter and whose bind stores the result in the activity's mPresenter field.
 */
package com.telvovik.ipivi.ui.category;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPresenterBinder extends PresenterBinder<SelectCategoryActivity> {

    @Override
    public List<PresenterField<SelectCategoryActivity>> getPresenterFields() {
        // Capacity 1 matches the single binding added below.
        List<PresenterField<SelectCategoryActivity>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterFieldBinding());

        return bindings;
    }

    public class PresenterFieldBinding extends PresenterField<SelectCategoryActivity> {

        public PresenterFieldBinding() {
            // "mPresenter" names the field that bind() assigns. Keep it equal to that field's name.
            super("mPresenter", null, CategoryPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectCategoryActivity delegate) {
            return delegate.providePresenter();
        }

        @Override
        public void bind(SelectCategoryActivity delegate, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // CategoryPresenter.
            delegate.mPresenter = (CategoryPresenter) presenter;
        }
    }
}
