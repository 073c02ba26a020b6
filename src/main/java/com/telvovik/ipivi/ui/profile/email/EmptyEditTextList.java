package com.telvovik.ipivi.ui.profile.email;

import android.widget.EditText;

import j.s.i_2;
import j.w.d.k_2;

import java.util.List;

/**
 * Supplies the list for getListEditTextForCheckEnableSubmitButton. Every EditEmailActivity shares
 * the one INSTANCE.
 */
final class EmptyEditTextList extends k_2<List<? extends EditText>> implements j.w.c.a_2<List<? extends EditText>> {
    public static final EmptyEditTextList INSTANCE = new EmptyEditTextList();

    EmptyEditTextList() {
        super(0);
    }

    @Override
    public final List<EditText> invoke() {
        return i_2.a();
    }
}
