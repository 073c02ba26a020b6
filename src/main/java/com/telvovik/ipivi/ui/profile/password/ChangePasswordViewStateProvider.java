package com.telvovik.ipivi.ui.profile.password;

import app.di.i_2;
import app.di.m_2;

public class ChangePasswordViewStateProvider extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        // Each call returns a new ChangePasswordViewState.
        return new ChangePasswordViewState();
    }
}
