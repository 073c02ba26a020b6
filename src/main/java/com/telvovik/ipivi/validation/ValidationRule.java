/*
 * Couples a predicate with error resources; ValidatedField.validate copies them into the field's
 * ValidationState when the predicate returns false.
 */
package com.telvovik.ipivi.validation;

import kotlin.jvm.functions.Function0;

public class ValidationRule {

    /**
     * Called with no arguments; true means the rule passes.
     */
    private final Function0<Boolean> predicate;
    private final int errorResId;
    /**
     * May be empty; NotEmptyRule sets two entries.
     */
    private final int[] errorResIds;

    public final Function0<Boolean> getPredicate() {
        return predicate;
    }

    public final int getErrorResId() {
        return errorResId;
    }

    public final int[] getErrorResIds() {
        return errorResIds;
    }

    public ValidationRule(ValidatedField<?, ?, ?> field, Function0<Boolean> predicateValid, int errorResId, int[] errorDescriptionResArray) {
        predicate = predicateValid;
        this.errorResId = errorResId;
        errorResIds = errorDescriptionResArray;
    }

    // Without a description array the rule carries no extra error resources
    public ValidationRule(ValidatedField<?, ?, ?> field, Function0<Boolean> predicateValid, int errorResId) {
        this(field, predicateValid, errorResId, new int[0]);
    }

}
