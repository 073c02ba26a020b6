package com.telvovik.ipivi.ui.billing;

import app.di.g_2;
import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

public class BillingActivityPresenterBinders extends j_2<GooglePlayBillingActivity> {
    @Override
    public List<e.b.a.n.a_2<GooglePlayBillingActivity>> a() {
        List<e.b.a.n.a_2<GooglePlayBillingActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new BillingActivityPresenterBinders.PresenterFieldBinder());
        return presenterFields;
    }

    public class PresenterFieldBinder extends e.b.a.n.a_2<GooglePlayBillingActivity> {
        public PresenterFieldBinder() {
            super("mPresenter", null, BillingPresenter.class);
        }

        @Override
        public g_2<?> b(GooglePlayBillingActivity activity) {
            // The presenter instance is taken from the activity's getProgressDialog2().
            return activity.getProgressDialog2();
        }

        @Override
        public void a(GooglePlayBillingActivity activity, g_2 presenter) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // BillingPresenter.
            activity.mPresenter = (BillingPresenter) presenter;
        }
    }
}
