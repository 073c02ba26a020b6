package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exactly one binding, for the activity's presenter field.
 */
public class GeolocationModule extends j_2<SelectGeolocationActivity> {

    @Override
    public List<a_2<SelectGeolocationActivity>> a() {

        List<a_2<SelectGeolocationActivity>> bindings = new ArrayList<>(1);
        bindings.add(new MPresenterBinding());
        return bindings;
    }

    public class MPresenterBinding extends a_2<SelectGeolocationActivity> {

        public MPresenterBinding() {
            // The first argument is the field tag "mPresenter". The instance must be a
            // GeolocationPresenter or the cast in a(...) fails.
            super("mPresenter", null, GeolocationPresenter.class);
        }

        @Override
        public g_2<?> b(SelectGeolocationActivity delegate) {
            // The presenter instance is whatever the activity's getProgressDialog2 returns.
            return delegate.getProgressDialog();
        }

        @Override
        public void a(SelectGeolocationActivity delegate, g_2 presenter) {
            // Assigns the field directly, so the field must stay reachable from this class.
            delegate.presenter = (GeolocationPresenter) presenter;
        }

    }
}
