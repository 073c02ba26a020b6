/*
 * Gives the MVP library the one presenter binding RegisterActivity needs. The presenter is built
 * by the activity's createPresenter and written back to the activity's presenter field.
 */
package com.telvovik.ipivi.ui.register;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivityBinder extends PresenterBinder<RegisterActivity> {
    @Override
    public List<PresenterField<RegisterActivity>> getPresenterFields() {
        // Capacity one, because the activity has a single presenter field.
        List<PresenterField<RegisterActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinding());

        return presenters;
    }

    public class PresenterBinding extends PresenterField<RegisterActivity> {
        public PresenterBinding() {
            super("presenter", null, RegisterPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(RegisterActivity registerActivity) {
            return registerActivity.createPresenter();
        }

        @Override
        public void bind(RegisterActivity registerActivity, MvpPresenter presenter) {
            // The cast relies on createPresenter returning a RegisterPresenter; any other
            // presenter type throws ClassCastException here.
            registerActivity.presenter = (RegisterPresenter) presenter;
        }
    }
}
