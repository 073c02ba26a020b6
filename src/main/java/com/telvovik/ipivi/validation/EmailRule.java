/*
 * Attaches the fixed incorrect-email message when the field's text is not a valid email.
 */
package com.telvovik.ipivi.validation;

import com.swapix.pl.R;

public final class EmailRule extends ValidationRule {

    public EmailRule(ValidatedField<?, String, String> field) {
        super(field, new EmailPredicate(field), R.string.validation_error_incorrect_email);
    }

}
