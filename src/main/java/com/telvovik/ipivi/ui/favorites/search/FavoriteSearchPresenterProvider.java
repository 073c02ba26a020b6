package com.telvovik.ipivi.ui.favorites.search;

import app.di.g_2;
import app.di.j_2;
import e.b.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

public class FavoriteSearchPresenterProvider extends j_2<FavoritesSearchFragment> {
    @Override
    public List<a_2<FavoritesSearchFragment>> a() {
        // The list holds exactly one binder, hence capacity 1.
        List<a_2<FavoritesSearchFragment>> binders = new ArrayList<>(1);
        binders.add(new FavoriteSearchPresenterBinder());
        return binders;
    }

    public class FavoriteSearchPresenterBinder extends a_2<FavoritesSearchFragment> {

        public FavoriteSearchPresenterBinder() {
            // This name matches the fragment field that a(delegate, presenter) assigns.
            super("favoritesSearchPresenter", null, FavoritesSearchPresenter.class);
        }

        @Override
        public g_2<?> b(FavoritesSearchFragment delegate) {
            return delegate.providePresenter();
        }

        @Override
        public void a(FavoritesSearchFragment delegate, g_2 presenter) {
            // The cast throws ClassCastException for any other g_2 type.
            delegate.favoritesSearchPresenter = (FavoritesSearchPresenter) presenter;
        }
    }
}
