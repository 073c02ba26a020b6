/*
 * Passes when two text fields hold equal values; invoke boxes the result for
 * ValidatedField.validate.
 */
package com.telvovik.ipivi.validation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FieldsMatchPredicate extends Lambda implements Function0 {

    final ValidatedField field;
    final ValidatedField anotherField;

    public final boolean check() {
        Object valueHolder = this.field.getValueHolder().getValue();
        Object valueHolder2 = this.anotherField.getValueHolder().getValue();
        // Kotlin's areEqual is null-safe: two unset fields match, while one unset and one filled
        // do not; the comparison is case-sensitive, so Secret and secret differ.
        return Intrinsics.areEqual((Object) (String) valueHolder, (Object) (String) valueHolder2);
    }

    @Override
    public Object invoke() {
        boolean check = this.check();
        return Boolean.valueOf(check);
    }

    FieldsMatchPredicate(ValidatedField field, ValidatedField anotherField) {
        super(0);
        this.field = field;
        this.anotherField = anotherField;
    }
}
