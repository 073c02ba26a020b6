package com.telvovik.ipivi.ui.new_ad;

import app.di.m_2;

public class NewAdPresenterWrapper extends m_2 {

    @Override
    public e.b.a.o.a_2<? extends e.b.a.i_2> a() {
        return new NewAdViewState();
    }
}
