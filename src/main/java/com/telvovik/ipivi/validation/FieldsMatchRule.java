package com.telvovik.ipivi.validation;

/**
 * A rule on the first field that fails with the given message unless both fields' values are
 * equal.
 */
public final class FieldsMatchRule extends ValidationRule {

    public FieldsMatchRule(ValidatedField<?, String, String> field, ValidatedField<?, String, String> anotherField, int errorDescriptionResId) {
        super(field, new FieldsMatchPredicate(field, anotherField), errorDescriptionResId);
    }

}
