package com.telvovik.ipivi.ui.ads.list;

import app.di.i_2;
import app.di.m_2;

public class AdsListPresenterFactory extends m_2 {
    /**
     * Builds a new AdListViewProxy on every call, so nothing is shared between calls.
     */
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new AdListViewProxy();
    }
}
