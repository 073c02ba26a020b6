package com.telvovik.ipivi.ui.ads.list;

import app.di.g_2;
import app.di.j_2;

import java.util.ArrayList;
import java.util.List;

public class AdsListPresenterProvider extends j_2<AdsListActivity> {

    @Override
    public List<e.b.a.n.a_2<AdsListActivity>> a() {
        // Capacity 1 because exactly one binder is registered.
        List<e.b.a.n.a_2<AdsListActivity>> list = new ArrayList<>(1);
        list.add(new AdsListPresenterProvider.AdsListPresenterBinder());
        return list;
    }

    public class AdsListPresenterBinder extends e.b.a.n.a_2<AdsListActivity> {
        @Override
        public g_2<?> b(AdsListActivity delegateActivity) {
            // The object for the presenter field comes from the activity's getLazyHintsAdapter.
            return delegateActivity.providePresenter();
        }

        @Override
        public void a(AdsListActivity delegateActivity, g_2 presenter) {
            // The cast throws ClassCastException unless the object is an AdsListPresenter.
            delegateActivity.presenter = (AdsListPresenter) presenter;
        }

        public AdsListPresenterBinder() {
            super("presenter", null, AdsListPresenter.class);
        }
    }
}
