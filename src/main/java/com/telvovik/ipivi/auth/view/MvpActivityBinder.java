/*
 * Tells the MVP library how to give each BaseMvpActivity its AuthPresenter. Its one field binding,
 * tagged authPresenter, creates the presenter through the activity's createAuthPresenter and
 * writes it into the activity's public authPresenter field.
 */
package com.telvovik.ipivi.auth.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class MvpActivityBinder extends PresenterBinder<BaseMvpActivity> {

    @Override
    public List<PresenterField<BaseMvpActivity>> getPresenterFields() {
        List<PresenterField<BaseMvpActivity>> presenters = new ArrayList<>(1);
        presenters.add(new AuthPresenterBinding());
        return presenters;
    }

    public class AuthPresenterBinding extends PresenterField<BaseMvpActivity> {
        public AuthPresenterBinding() {
            super("authPresenter", null, AuthPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseMvpActivity view) {
            return view.createAuthPresenter();
        }

        @Override
        public void bind(BaseMvpActivity view, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter, which returns an
            // AuthPresenter.
            view.authPresenter = (AuthPresenter) presenter;
        }
    }
}
