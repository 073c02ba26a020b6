package com.telvovik.ipivi.shareapp;

import app.di.m_2;

/**
 * Returns a new ShareAppViewDispatcher on every call to a().
 */
public class ShareAppPresenterFactory extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends e.b.a.i_2> a() {
        return new ShareAppViewDispatcher();
    }
}
