/*
 * Passes when a field's value equals the expected boolean; ValidatedField.validate calls invoke,
 * which boxes the result of check.
 */
package com.telvovik.ipivi.validation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BooleanEqualsPredicate extends Lambda implements Function0 {

    final ValidatedField field;
    final boolean expected;

    public final boolean check() {
        // An unset value fails whatever the expected flag is; with expected true, only a stored
        // TRUE passes.
        if (field.getValueHolder().getValue() == null) {
            return false;
        }
        Object value = field.getValueHolder().getValue();
        return Intrinsics.areEqual((Boolean) value, Boolean.valueOf(expected));
    }

    @Override
    public Object invoke() {
        boolean check = check();
        return Boolean.valueOf(check);
    }

    BooleanEqualsPredicate(ValidatedField field, boolean expected) {
        super(0);
        this.field = field;
        this.expected = expected;
    }
}
