package com.telvovik.ipivi.ui.password_recovery;

import app.di.i_2;
import app.di.m_2;

/**
 * Returns a new PasswordRecoveryViewState on every call to a().
 */
public class PresenterFactory extends m_2 {
    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new PasswordRecoveryViewState();
    }
}
