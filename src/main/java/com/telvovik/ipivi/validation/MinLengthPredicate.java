/*
 * Passes when a text field's value has at least minLength characters.
 */
package com.telvovik.ipivi.validation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MinLengthPredicate extends Lambda implements Function0 {

    final ValidatedField field;
    final int minLength;

    public final boolean check() {
        String value = (String) this.field.getValueHolder().getValue();
        // A null value counts as length 0: with minLength 6, abc gives 3 and fails, while
        // minLength 0 accepts even null.
        int length = value != null ? value.length() : 0;
        return length >= minLength;
    }

    @Override
    public Object invoke() {
        boolean check = check();
        return Boolean.valueOf(check);
    }

    MinLengthPredicate(ValidatedField field, int minLength) {
        super(0);
        this.field = field;
        this.minLength = minLength;
    }
}
