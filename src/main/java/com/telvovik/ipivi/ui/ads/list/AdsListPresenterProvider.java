/*
 * Tells Moxy how to create and inject the presenter of AdsListActivity. Its one PresenterField
 * asks the activity to build the presenter and then writes the instance into the activity's
 * presenter field.
 */
package com.telvovik.ipivi.ui.ads.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class AdsListPresenterProvider extends PresenterBinder<AdsListActivity> {

    @Override
    public List<PresenterField<AdsListActivity>> getPresenterFields() {
        // The capacity of 1 matches the single field this binder registers.
        List<PresenterField<AdsListActivity>> list = new ArrayList<>(1);
        list.add(new AdsListPresenterProvider.AdsListPresenterBinder());
        return list;
    }

    public class AdsListPresenterBinder extends PresenterField<AdsListActivity> {
        @Override
        public MvpPresenter<?> providePresenter(AdsListActivity delegateActivity) {
            // Creation is delegated to the activity, so the activity decides which implementation
            // and dependencies are used.
            return delegateActivity.providePresenter();
        }

        @Override
        public void bind(AdsListActivity delegateActivity, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter above, which
            // matches the declared AdsListPresenter type.
            delegateActivity.presenter = (AdsListPresenter) presenter;
        }

        public AdsListPresenterBinder() {
            // Registers the field under the tag "presenter", with no presenter id and
            // AdsListPresenter as its class.
            super("presenter", null, AdsListPresenter.class);
        }
    }
}
