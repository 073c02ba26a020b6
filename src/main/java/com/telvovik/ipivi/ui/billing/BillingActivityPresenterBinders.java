/*
 * Lets the Moxy MVP library create and inject the billing screen's presenter: getPresenterFields
 * lists one field binder, which gets the presenter from the activity and writes it into the
 * activity's mPresenter field.
 */
package com.telvovik.ipivi.ui.billing;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BillingActivityPresenterBinders extends PresenterBinder<GooglePlayBillingActivity> {
    @Override
    public List<PresenterField<GooglePlayBillingActivity>> getPresenterFields() {
        // Sized for the single binder added below.
        List<PresenterField<GooglePlayBillingActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new BillingActivityPresenterBinders.PresenterFieldBinder());
        return presenterFields;
    }

    public class PresenterFieldBinder extends PresenterField<GooglePlayBillingActivity> {
        public PresenterFieldBinder() {
            super("mPresenter", null, BillingPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(GooglePlayBillingActivity activity) {
            // The presenter comes from the activity's getProgressDialog2 method, not from an
            // instance built here.
            return activity.getProgressDialog2();
        }

        @Override
        public void bind(GooglePlayBillingActivity activity, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter handed over is not a
            // BillingPresenter.
            activity.mPresenter = (BillingPresenter) presenter;
        }
    }
}
