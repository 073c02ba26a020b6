/*
 * Holds the phone confirmation form's code field and its validation. The constructor attaches a
 * single NotEmptyRule to the field. hasCodeError runs the field's rules and inverts the result,
 * while isValid only asks whether the field's value is filled.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;

public final class PhoneConfirmationState extends ValidationCheck {
    /**
     * Created with PhoneConfirmationField.CODE, and it gets its rules only when the constructor
     * runs initFields.
     */
    private ValidatedField<PhoneConfirmationField, String, String> codeField = new ValidatedField<>(PhoneConfirmationField.CODE);

    public PhoneConfirmationState() {
        initFields();
    }

    private final void initFields() {
        ValidatedField<PhoneConfirmationField, String, String> validatedField = this.codeField;
        // The code field's only rule is that it must not be empty. The resource is passed to
        // NotEmptyRule with the field.
        validatedField.setRules(CollectionsKt.listOf(new NotEmptyRule(validatedField, R.string.phone_confirmation_code)));
    }

    public final ValidatedField<PhoneConfirmationField, String, String> getCodeField() {
        return this.codeField;
    }

    /**
     * Returns true exactly when validate returns false.
     */
    public final boolean hasCodeError() {
        return !this.codeField.validate();
    }

    public boolean isValid() {
        // Validity checks only that the code is filled, without running the field's rules.
        return FieldExtensionsKt.isInternalValueFilled(this.codeField);
    }
}
