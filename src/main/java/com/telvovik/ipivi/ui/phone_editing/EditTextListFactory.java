/*
 * Stateless singleton supplier whose invoke always returns an empty list of text fields. The
 * activity hands INSTANCE to a lazy delegate, so its list of fields checked for enabling the
 * submit button is empty.
 */
package com.telvovik.ipivi.ui.phone_editing;

import android.widget.EditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class EditTextListFactory extends Lambda<List<EditText>> implements Function0<List<EditText>> {
    public static final EditTextListFactory INSTANCE;

    @Override
    public final List<EditText> invoke() {
        return CollectionsKt.emptyList();
    }

    EditTextListFactory() {
        // Arity 0 matches the no-argument invoke.
        super(0);
    }

    static {
        EditTextListFactory instance = new EditTextListFactory();
        INSTANCE = instance;
    }
}
