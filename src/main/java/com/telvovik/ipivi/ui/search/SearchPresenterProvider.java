package com.telvovik.ipivi.ui.search;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

public class SearchPresenterProvider extends m_2 {

    /**
     * Each call builds a fresh SearchViewState, so no instance is shared between callers.
     */
    @Override
    public a_2<? extends i_2> a() {
        return new SearchViewState();
    }
}
