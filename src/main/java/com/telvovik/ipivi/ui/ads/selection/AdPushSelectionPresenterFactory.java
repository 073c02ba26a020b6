package com.telvovik.ipivi.ui.ads.selection;

import app.di.i_2;
import app.di.m_2;

public class AdPushSelectionPresenterFactory extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new AdSelectionViewState();
    }
}
