package com.telvovik.ipivi.auth.view;

import app.di.i_2;
import app.di.m_2;
import e.b.a.o.a_2;

public class NetworkProviderImpl extends m_2 {

    @Override
    public a_2<? extends i_2> a() {
        // Returns a new AuthViewStatePresenter on every call.
        return new AuthViewStatePresenter();
    }
}
