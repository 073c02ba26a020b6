package com.telvovik.ipivi.quicksearch;

import app.di.i_2;
import app.di.m_2;

public class SearchPresenterBinder extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        // Returns a new QuickSearchViewState on every call; none is shared.
        return new QuickSearchViewState();
    }
}
