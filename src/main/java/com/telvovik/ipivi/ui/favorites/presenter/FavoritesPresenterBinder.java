package com.telvovik.ipivi.ui.favorites.presenter;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

public class FavoritesPresenterBinder extends j_2<FavoritesAdsFragment> {

    @Override
    public List<a_2<FavoritesAdsFragment>> a() {
        // Capacity 1 matches the single binding added below.
        List<a_2<FavoritesAdsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new AdsPresenterBinder());
        return bindings;
    }

    public class AdsPresenterBinder extends a_2<FavoritesAdsFragment> {
        public AdsPresenterBinder() {
            super("adsPresenter", null, BaseFavoritesPresenter.class);
        }

        @Override
        public g_2<?> b(FavoritesAdsFragment target) {
            return target.getProgressDialog();
        }

        @Override
        public void a(FavoritesAdsFragment target, g_2 presenterField) {
            // The cast relies on the presenter class given in the constructor; any other presenter
            // type throws ClassCastException.
            target.adsPresenter = (BaseFavoritesPresenter)presenterField;
        }
    }

}
