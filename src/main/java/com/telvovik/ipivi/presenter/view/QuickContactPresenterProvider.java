package com.telvovik.ipivi.presenter.view;

import app.di.i_2;
import app.di.m_2;

public class QuickContactPresenterProvider extends m_2 {

    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        // Each call returns a new SellerViewState for the presenter's view.
        return new com.telvovik.ipivi.presenter.view.SellerViewState();
    }
}
