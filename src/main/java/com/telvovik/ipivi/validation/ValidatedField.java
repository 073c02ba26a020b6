package com.telvovik.ipivi.validation;

import com.telvovik.ipivi.error.FieldException;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ValidatedField<I, VV, IV> {

    private ValueHolder<VV, IV> valueHolder = new ValueHolder<>();

    /**
     * Starts invalid, so a field reads as invalid until validate() succeeds once.
     */
    private ValidationState state = new ValidationState(false);
    /**
     * With no rules, validate() always succeeds and resets the state.
     */
    private List<? extends ValidationRule> rules = CollectionsKt.emptyList();

    public ValidatedField() {
    }

    public ValidatedField(I fieldIdentifier) {
        this();
    }

    public final ValueHolder<VV, IV> getValueHolder() {
        return valueHolder;
    }

    public final ValidationState getState() {
        return state;
    }

    /**
     * The names InputValidator uses for the value holder and the state.
     */
    public final ValueHolder<VV, IV> getData() {
        return valueHolder;
    }

    public final ValidationState getValidationState() {
        return state;
    }

    /**
     * The state under the name the screens use to show a field's error.
     */
    public final ValidationState getError() {
        return state;
    }

    /**
     * The name the new-ad presenter uses for the value holder.
     */
    public final ValueHolder<VV, IV> getField() {
        return valueHolder;
    }

    public final void setInternalValue(IV value) {
        valueHolder.setInternalValue(value);
    }

    public final void setRules(List<? extends ValidationRule> rules) {
        this.rules = rules;
    }

    /**
     * Keeps any errorResId left by an earlier rule failure; only reset() clears it.
     */
    public final void applyException(FieldException exception) {
        ValidationState log = this.state;
        log.setValid(false);
        log.setErrorMessage(exception.getFieldMessage());
    }

    // Stops at the first failing rule and records its error in the state
    public final boolean validate() {

        ValidationRule rule;

        // List order decides which error is shown. For example, NotEmpty before Email gives the
        // empty-field message for blank input.
        for (Iterator iterator = this.rules.iterator(); iterator.hasNext(); ) {
            rule = (ValidationRule) iterator.next();
            // A predicate returning null would throw here on unboxing; the predicates shown here
            // never do.
            if (!(Boolean) rule.getPredicate().invoke()) {
                state.applyRule(rule);
                return false;
            }
        }

        state.reset();
        return true;

    }

}
