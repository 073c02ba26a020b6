package com.telvovik.ipivi.ui.dialogs.edit.input;

import com.telvovik.ipivi.ui.dialogs.edit.ChatDialogsViewState;

import app.di.i_2;
import app.di.m_2;

/**
 * Each call creates a new ChatDialogsViewState, so no instance is shared between screens.
 */
public class DialogsPresenterFactory extends m_2 {

    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new ChatDialogsViewState();
    }
}
