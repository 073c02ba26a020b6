/*
 * Registers the single presenter field of FavoritesSearchFragment with the com.arellomobile.mvp
 * library. getPresenterFields returns one FavoriteSearchPresenterBinder, whose providePresenter
 * asks the fragment to build the presenter and whose bind stores that presenter in the fragment's
 * favoritesSearchPresenter field.
 */
package com.telvovik.ipivi.ui.favorites.search;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class FavoriteSearchPresenterProvider extends PresenterBinder<FavoritesSearchFragment> {
    @Override
    public List<PresenterField<FavoritesSearchFragment>> getPresenterFields() {
        // Sized for one element, since exactly one presenter field is added below.
        List<PresenterField<FavoritesSearchFragment>> binders = new ArrayList<>(1);
        binders.add(new FavoriteSearchPresenterBinder());
        return binders;
    }

    public class FavoriteSearchPresenterBinder extends PresenterField<FavoritesSearchFragment> {

        public FavoriteSearchPresenterBinder() {
            // This name matches the fragment field that bind(delegate, presenter) assigns.
            super("favoritesSearchPresenter", null, FavoritesSearchPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(FavoritesSearchFragment delegate) {
            // Creation is left to the fragment; the result must be a FavoritesSearchPresenter for
            // bind below to accept it.
            return delegate.providePresenter();
        }

        @Override
        public void bind(FavoritesSearchFragment delegate, MvpPresenter presenter) {
            // The cast throws ClassCastException for any other MvpPresenter type.
            delegate.favoritesSearchPresenter = (FavoritesSearchPresenter) presenter;
        }
    }
}
