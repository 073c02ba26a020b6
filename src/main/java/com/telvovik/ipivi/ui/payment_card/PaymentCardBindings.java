/*
 * Moxy presenter binder for PaymentCardActivity. It declares a single presenter field named
 * "presenter" of type PaymentCardPresenter with a null tag. The presenter is created through the
 * activity's getProgressDialog factory and stored into the activity's public field on bind.
 */
package com.telvovik.ipivi.ui.payment_card;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PaymentCardBindings extends PresenterBinder<PaymentCardActivity> {

    @Override
    public List<PresenterField<PaymentCardActivity>> getPresenterFields() {
        List<PresenterField<PaymentCardActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }

    public class PresenterBinding extends PresenterField<PaymentCardActivity> {
        public PresenterBinding() {
            super("presenter", null, PaymentCardPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(PaymentCardActivity view) {
            return view.getProgressDialog();
        }

        @Override
        public void bind(PaymentCardActivity view, MvpPresenter presenter) {
            view.presenter = (PaymentCardPresenter) presenter;
        }
    }
}
