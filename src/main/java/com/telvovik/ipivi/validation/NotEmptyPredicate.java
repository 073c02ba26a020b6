/*
 * Passes when a field's value is a non-empty character sequence.
 */
package com.telvovik.ipivi.validation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotEmptyPredicate extends Lambda implements Function0 {

    final ValidatedField field;

    public final boolean check() {
        CharSequence value = (CharSequence) field.getValueHolder().getValue();
        // Null and zero-length values fail; a value made of spaces has a length, so it passes.
        return !(value == null || value.length() == 0);
    }

    @Override
    public Object invoke() {
        boolean check = check();
        return Boolean.valueOf(check);
    }

    NotEmptyPredicate(ValidatedField field) {
        super(0);
        this.field = field;
    }
}
