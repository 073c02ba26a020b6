/*
 * Binds an AuthPresenter to a BaseActivity in the same way as MvpActivityBinder. Its single field
 * binding, tagged authPresenter, asks the activity's createAuthPresenter for the presenter and
 * stores it in the activity's authPresenter field.
 */
package com.telvovik.ipivi.auth.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NetworkInterceptor extends PresenterBinder<BaseActivity> {


    @Override
    public List<PresenterField<BaseActivity>> getPresenterFields() {
        List<PresenterField<BaseActivity>> presenters = new ArrayList<>(1);
        presenters.add(new AuthPresenterBinding());
        return presenters;
    }

    public class AuthPresenterBinding extends PresenterField<BaseActivity> {
        public AuthPresenterBinding() {
            super("authPresenter", null, AuthPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseActivity view) {
            return view.createAuthPresenter();
        }

        @Override
        public void bind(BaseActivity view, MvpPresenter presenter) {
            // Assigned directly, so the activity's field must be writable from this class.
            view.authPresenter = (AuthPresenter) presenter;
        }
    }
}
