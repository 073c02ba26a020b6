/*
 * Lazy initializer for the activity's list of edit texts checked before enabling submit; it
 * returns an empty list on every call, and one shared INSTANCE is used.
 */
package com.telvovik.ipivi.ui.profile.email;

import android.widget.EditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class EmptyEditTextList extends Lambda<List<? extends EditText>> implements kotlin.jvm.functions.Function0<List<? extends EditText>> {
    public static final EmptyEditTextList INSTANCE = new EmptyEditTextList();

    EmptyEditTextList() {
        super(0);
    }

    @Override
    public final List<EditText> invoke() {
        return CollectionsKt.emptyList();
    }
}
