/*
 * Hands Moxy one presenter field on SuccessAddNewAdActivity: it asks the activity's
 * providePresenter for the instance, then assigns it to the lateinit presenter property, which
 * must happen before the screen reads presenter.
 */
package com.telvovik.ipivi.ui.success_add_new_ad;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds SuccessAddNewAdActivity.presenter to the presenter the activity provides.
 */
public class SuccessAddNewAdActivityBinder extends PresenterBinder<SuccessAddNewAdActivity> {
    @Override
    public List<PresenterField<SuccessAddNewAdActivity>> getPresenterFields() {
        List<PresenterField<SuccessAddNewAdActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinding());
        return presenters;
    }

    public class PresenterBinding extends PresenterField<SuccessAddNewAdActivity> {
        public PresenterBinding() {
            super("presenter", null, SuccessAddNewAdPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SuccessAddNewAdActivity target) {
            return target.providePresenter();
        }

        @Override
        public void bind(SuccessAddNewAdActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns a SuccessAddNewAdPresenter; any
            // other presenter type here would throw ClassCastException.
            target.presenter = (SuccessAddNewAdPresenter) presenter;
        }
    }
}
