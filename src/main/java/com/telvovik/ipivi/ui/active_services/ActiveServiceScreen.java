package com.telvovik.ipivi.ui.active_services;

import app.di.i_2;
import app.di.m_2;

/**
 * Supplies a new ActiveServicesViewState as this screen's view state.
 */
public class ActiveServiceScreen extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new ActiveServicesPresenter();
    }
}
