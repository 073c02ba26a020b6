package com.telvovik.ipivi.ui.enter_email;

import app.di.i_2;
import app.di.m_2;

public class ViewStateProvider extends m_2 {

    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        // Each call returns a new EnterEmailViewState, so no state is shared between calls.
        return new EnterEmailViewState();
    }
}
