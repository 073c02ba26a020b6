package com.telvovik.ipivi.ui.sell_faster;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

public class SellFasterPresenterFactory extends m_2 {
    @Override
    public a_2<? extends i_2> a() {
        // Every call returns a new view state instance.
        return new SellFasterPresenter();
    }
}
