/*
 * Tells the MVP library how to give SelectGeolocationActivity its presenter through one field
 * binding. The library asks providePresenter for an instance, which is taken from the activity's
 * getProgressDialog(). bind then casts that instance to GeolocationPresenter and writes it into
 * the activity's presenter field.
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class GeolocationModule extends PresenterBinder<SelectGeolocationActivity> {

    @Override
    public List<PresenterField<SelectGeolocationActivity>> getPresenterFields() {

        List<PresenterField<SelectGeolocationActivity>> bindings = new ArrayList<>(1);
        bindings.add(new MPresenterBinding());
        return bindings;
    }

    public class MPresenterBinding extends PresenterField<SelectGeolocationActivity> {

        public MPresenterBinding() {
            // The first argument is the field tag "mPresenter". The instance must be a
            // GeolocationPresenter or the cast in bind(...) fails.
            super("mPresenter", null, GeolocationPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectGeolocationActivity delegate) {
            return delegate.getProgressDialog();
        }

        @Override
        public void bind(SelectGeolocationActivity delegate, MvpPresenter presenter) {
            // The activity's presenter field must be visible from this package for this assignment
            // to compile.
            delegate.presenter = (GeolocationPresenter) presenter;
        }

    }
}
