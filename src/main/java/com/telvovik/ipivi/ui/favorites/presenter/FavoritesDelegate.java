package com.telvovik.ipivi.ui.favorites.presenter;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

public class FavoritesDelegate extends m_2 {

    @Override
    public a_2<? extends i_2> a() {
        // Each call builds a new FavoritesPresenter2 rather than reusing one.
        return new FavoritesPresenter2();
    }

}
