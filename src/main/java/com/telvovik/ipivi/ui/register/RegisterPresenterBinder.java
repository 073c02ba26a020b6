package com.telvovik.ipivi.ui.register;

import app.di.MvpPresenter;
import app.di.PresenterBinder;
import e.b.a.n.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenterBinder extends PresenterBinder<RegisterActivity> {
    @Override
    public List<PresenterField<RegisterActivity>> getPresenterFields() {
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
            registerActivity.presenter = (RegisterPresenter) presenter;
        }
    }
}
