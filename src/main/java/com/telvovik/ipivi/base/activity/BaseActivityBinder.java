/*
 * Describes BaseAppActivity's single presenter field to Moxy. getPresenterFields returns one
 * PresenterField whose providePresenter asks the activity for its rating presenter and whose bind
 * stores that presenter in mBaseAppDialogPresenter. The field is registered under that name, with
 * null as the second argument and AbstractRatingPresenter as its class.
 */
package com.telvovik.ipivi.base.activity;

import com.telvovik.ipivi.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one presenter field for BaseAppActivity.
 */
public class BaseActivityBinder extends com.arellomobile.mvp.PresenterBinder<BaseAppActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BaseAppActivity>> getPresenterFields() {
        // Capacity 1 for the single field; a new list is built on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<BaseAppActivity>> list = new ArrayList<>(1);
        list.add(new BaseAppDialogPresenterField());
        return list;
    }

    public class BaseAppDialogPresenterField extends com.arellomobile.mvp.presenter.PresenterField<BaseAppActivity> {
        public BaseAppDialogPresenterField() {
            // The field name string must match the mBaseAppDialogPresenter field in
            // BaseAppActivity.
            super("mBaseAppDialogPresenter", null, com.telvovik.ipivi.rating.AbstractRatingPresenter.class);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(BaseAppActivity target) {
            // Each activity builds its own presenter through createPresenter.
            return target.createRatingPresenter();
        }

        @Override
        public void bind(BaseAppActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if presenter is not an AbstractRatingPresenter.
            target.mBaseAppDialogPresenter = (com.telvovik.ipivi.rating.AbstractRatingPresenter) presenter;
        }
    }
}
