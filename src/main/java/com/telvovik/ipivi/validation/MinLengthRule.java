/*
 * Fails with the given message when the field's text is shorter than length.
 */
package com.telvovik.ipivi.validation;

public final class MinLengthRule extends ValidationRule {

    public MinLengthRule(ValidatedField<?, String, String> field, int length, int errorDescriptionResId) {
        super(field, new MinLengthPredicate(field, length), errorDescriptionResId);
    }

}
