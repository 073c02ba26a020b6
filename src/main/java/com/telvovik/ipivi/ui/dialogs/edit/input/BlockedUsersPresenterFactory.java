package com.telvovik.ipivi.ui.dialogs.edit.input;

import app.di.i_2;
import app.di.m_2;

/**
 * Each call creates a new BlockedDialogsViewState.
 */
public class BlockedUsersPresenterFactory extends m_2 {

    @Override
    public e.b.a.o.a_2<? extends i_2> a() {
        return new com.telvovik.ipivi.ui.dialogs.edit.BlockedDialogsViewState();
    }
}
