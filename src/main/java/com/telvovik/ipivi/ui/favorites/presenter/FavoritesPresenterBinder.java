/*
 * Wires the fragment's adsPresenter field to a presenter that the fragment itself creates. One
 * PresenterField entry, typed BaseFavoritesPresenter with a null tag, asks the fragment for the
 * instance and then stores it in that field.
 */
package com.telvovik.ipivi.ui.favorites.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FavoritesPresenterBinder extends PresenterBinder<FavoritesAdsFragment> {

    @Override
    public List<PresenterField<FavoritesAdsFragment>> getPresenterFields() {
        List<PresenterField<FavoritesAdsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new AdsPresenterBinder());
        return bindings;
    }

    public class AdsPresenterBinder extends PresenterField<FavoritesAdsFragment> {
        public AdsPresenterBinder() {
            super("adsPresenter", null, BaseFavoritesPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(FavoritesAdsFragment target) {
            return target.providePresenter();
        }

        @Override
        public void bind(FavoritesAdsFragment target, MvpPresenter presenterField) {
            // The cast fails for any presenter that is not a BaseFavoritesPresenter.
            target.adsPresenter = (BaseFavoritesPresenter)presenterField;
        }
    }

}
