/*
 * Uses the fixed cannot-be-empty message, with a description array that pairs the field's name
 * resource with that same message.
 */
package com.telvovik.ipivi.validation;

import com.swapix.pl.R;

public final class NotEmptyRule extends ValidationRule {
    public NotEmptyRule(ValidatedField<?, String, String> field, int fieldNameRes) {
        super(field, new NotEmptyPredicate(field), R.string.validation_error_field_cannot_be_empty,
                new int[]{fieldNameRes, R.string.validation_error_field_cannot_be_empty});
    }

}
