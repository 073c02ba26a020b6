/*
 * Tells whether a text field's holder value is neither null nor empty; text made only of spaces
 * counts as filled.
 */
package com.telvovik.ipivi.validation;

public final class FieldExtensionsKt {
    public static final boolean isInternalValueFilled(ValidatedField<?, ?, String> $this$isInternalValueFilled) {
        CharSequence value = (CharSequence) $this$isInternalValueFilled.getValueHolder().getValue();
        return !(value == null || value.length() == 0);
    }
}
