/*
 * Fails with the given error resource unless the boolean field holds the expected value.
 */
package com.telvovik.ipivi.validation;

public final class BooleanEqualsRule extends ValidationRule {

    public BooleanEqualsRule(ValidatedField<?, Boolean, Boolean> field, boolean expected, int errorDescriptionResId) {
        super(field, new BooleanEqualsPredicate(field, expected), errorDescriptionResId);
    }

}
