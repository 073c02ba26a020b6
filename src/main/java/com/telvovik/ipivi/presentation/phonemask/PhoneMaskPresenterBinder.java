package com.telvovik.ipivi.presentation.phonemask;

import app.di.i_2;
import app.di.m_2;

public class PhoneMaskPresenterBinder extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        // Returns a new PhoneMaskViewState on every call; none is shared.
        return new PhoneMaskViewState();
    }
}
