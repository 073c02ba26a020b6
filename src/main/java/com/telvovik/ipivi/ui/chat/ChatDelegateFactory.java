package com.telvovik.ipivi.ui.chat;

import app.di.i_2;
import app.di.m_2;

public class ChatDelegateFactory extends m_2 {

    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        // Each call builds a new ChatPresenter3, so no instance is shared.
        return new ChatPresenter3();
    }
}
