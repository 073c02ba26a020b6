/*
 * Lets the MVP library create and inject FilterActivity's presenter. getPresenterFields lists one
 * PresenterBinding, whose providePresenter asks the activity for a new FilterPresenter and whose
 * bind stores it in the activity's presenter property.
 */
package com.telvovik.ipivi.ui.filter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds FilterActivity.presenter to the presenter the activity provides.
 */
public class FilterActivityBinder extends PresenterBinder<FilterActivity> {
    @Override
    public List<PresenterField<FilterActivity>> getPresenterFields() {
        List<PresenterField<FilterActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }

    public class PresenterBinding extends PresenterField<FilterActivity> {
        public PresenterBinding() {
            // The first argument is the same name as the field that bind assigns.
            super("presenter", null, FilterPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(FilterActivity target) {
            return target.providePresenter();
        }

        @Override
        public void bind(FilterActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException for anything that is not a FilterPresenter. Java
            // writes the Kotlin lateinit property's field directly, so it must stay public.
            target.presenter = (FilterPresenter) presenter;
        }
    }
}
