package com.telvovik.ipivi.ui.enter_email;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class EnterEmailActivityBinder extends PresenterBinder<EnterEmailActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<EnterEmailActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<EnterEmailActivity>> binders = new ArrayList<>(1);

        // Exactly one binding: the activity's presenter field.
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<EnterEmailActivity> {
        public PresenterBinding() {
            // "presenter" and EnterEmailPresenter.class name the activity field that a() fills.
            super("presenter", null, EnterEmailPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(EnterEmailActivity delegate) {
            // The instance comes from createPresenter, so its module setup applies here.
            return delegate.createPresenter();
        }

        @Override
        public void bind(EnterEmailActivity delegate, com.arellomobile.mvp.MvpPresenter g) {
            delegate.presenter = (EnterEmailPresenter) g;
        }
    }
}
