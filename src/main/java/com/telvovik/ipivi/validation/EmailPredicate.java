/*
 * Checks through InputValidator that a field's text is a valid email address; invoke boxes the
 * result for ValidatedField.validate.
 */
package com.telvovik.ipivi.validation;

import com.telvovik.ipivi.util.InputValidator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmailPredicate extends Lambda implements Function0 {

    final ValidatedField field;

    public final boolean check() {
        InputValidator inputValidator = InputValidator.INSTANCE;
        String email = (String) this.field.getValueHolder().getValue();
        // A null value is checked as an empty string, so InputValidator alone decides the outcome.
        if (email == null) {
            email = "";
        }
        return inputValidator.isValidEmail(email);
    }

    @Override
    public Object invoke() {
        boolean check = this.check();
        return Boolean.valueOf(check);
    }

    EmailPredicate(ValidatedField field) {
        super(0);
        this.field = field;
    }
}
