/*
 * Tells the Moxy presenter machinery how to create and inject SearchActivity's presenter.
 * getPresenterFields returns a single binding. That binding's providePresenter asks the activity
 * to build the presenter, and its bind stores the result in the activity's mPresenter field.
 */
package com.telvovik.ipivi.ui.search;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterBinder extends PresenterBinder<SearchActivity> {

    @Override
    public List<PresenterField<SearchActivity>> getPresenterFields() {
        // Capacity one because exactly one presenter field is bound.
        List<PresenterField<SearchActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<SearchActivity> {

        public PresenterBinding() {
            // The field name given here has to stay in step with the mPresenter field that bind()
            // assigns below.
            super("mPresenter", null, BaseSearchPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchActivity target) {
            return target.providePresenter();
        }

        @Override
        public void bind(SearchActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // BaseSearchPresenter.
            target.mPresenter = (BaseSearchPresenter) presenter;
        }
    }
}
