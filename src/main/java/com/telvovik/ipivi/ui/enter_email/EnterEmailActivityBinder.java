/*
 * Connects EnterEmailActivity to its EnterEmailPresenter for the MVP library. getPresenterFields
 * returns one PresenterField for the activity's presenter field. Its providePresenter asks the
 * activity to build the presenter, and its bind stores the presenter it is handed into that field.
 * The binder itself holds no state, so every call to getPresenterFields builds a new list and a
 * new binding.
 */
package com.telvovik.ipivi.ui.enter_email;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class EnterEmailActivityBinder extends PresenterBinder<EnterEmailActivity> {

    @Override
    public List<PresenterField<EnterEmailActivity>> getPresenterFields() {
        List<PresenterField<EnterEmailActivity>> binders = new ArrayList<>(1);

        // Exactly one binding: the activity's presenter field.
        binders.add(new PresenterBinding());
        return binders;
    }

    public class PresenterBinding extends PresenterField<EnterEmailActivity> {
        public PresenterBinding() {
            // "presenter" and EnterEmailPresenter.class name the activity field that bind() fills.
            super("presenter", null, EnterEmailPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(EnterEmailActivity delegate) {
            // The instance comes from createPresenter, so its module setup applies here.
            return delegate.createPresenter();
        }

        @Override
        public void bind(EnterEmailActivity delegate, MvpPresenter g) {
            // The cast needs g to be an EnterEmailPresenter; any other MvpPresenter passed here
            // throws ClassCastException.
            delegate.presenter = (EnterEmailPresenter) g;
        }
    }
}
