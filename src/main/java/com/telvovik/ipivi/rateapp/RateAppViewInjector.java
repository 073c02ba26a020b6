/*
 * Binds a RateAppPresenter into a RateAppDialogFragment for the com.arellomobile.mvp library.
 * getPresenterFields hands back a single binding. That binding asks the fragment to create the
 * presenter through providePresenter, and bind later writes the presenter into the fragment's
 * presenter field.
 */
package com.telvovik.ipivi.rateapp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RateAppViewInjector extends PresenterBinder<RateAppDialogFragment> {

    @Override
    public List<PresenterField<RateAppDialogFragment>> getPresenterFields() {
        // The list is sized for the single binding this fragment has.
        List<PresenterField<RateAppDialogFragment>> fieldPresenterBindings = new ArrayList<>(1);
        fieldPresenterBindings.add(new PresenterBinding());
        return fieldPresenterBindings;
    }

    public class PresenterBinding extends PresenterField<RateAppDialogFragment> {

        public PresenterBinding() {
            // The string and class given here describe the one presenter this binding manages, a
            // RateAppPresenter.
            super("mPresenter", null, RateAppPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(RateAppDialogFragment delegated) {
            return delegated.providePresenter();
        }

        @Override
        public void bind(RateAppDialogFragment delegated, MvpPresenter presenter) {
            // The cast expects the library to pass a RateAppPresenter; a presenter of any other
            // type throws ClassCastException here.
            delegated.presenter = (RateAppPresenter) presenter;
        }
    }
}
