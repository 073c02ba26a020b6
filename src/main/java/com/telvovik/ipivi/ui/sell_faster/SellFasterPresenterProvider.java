/*
 * Connects SellFasterActivity's presenter field for the MVP library. It lists one binding, which
 * asks the activity to create the presenter and then stores it in that field.
 */
package com.telvovik.ipivi.ui.sell_faster;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SellFasterPresenterProvider extends PresenterBinder<SellFasterActivity> {
    @Override
    public List<PresenterField<SellFasterActivity>> getPresenterFields() {
        List<PresenterField<SellFasterActivity>> fieldPresenterBindings = new ArrayList<>(1);
        fieldPresenterBindings.add(new PresenterBinding());
        return fieldPresenterBindings;
    }

    public class PresenterBinding extends PresenterField<SellFasterActivity> {

        public PresenterBinding() {
            super("presenter", null, SellFasterBasePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SellFasterActivity target) {
            return target.createPresenter();
        }

        @Override
        public void bind(SellFasterActivity target, MvpPresenter presenter) {
            // Because of this cast, a presenter of any other type fails with ClassCastException
            // when it is bound.
            target.presenter = (SellFasterBasePresenter) presenter;
        }
    }
}
