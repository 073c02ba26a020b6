/*
 * Validation form with one phone field whose value holder keeps both the loaded internal value and
 * the current value.
 */
package com.telvovik.ipivi.ui.phone_editing;

import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneEditingForm extends ValidationCheck {
    private ValidatedField<FieldType, String, String> phoneField = new ValidatedField<>(FieldType.PHONE);

    public final ValidatedField<FieldType, String, String> getPhoneField() {
        return this.phoneField;
    }

    /** Valid when the phone is filled in and differs from the one loaded initially. */
    @Override
    public boolean isValid() {
        // Intrinsics.areEqual is null-safe. If the loaded number is 123 and the current value is
        // still 123, the result is false, and two nulls also count as equal.
        return FieldExtensionsKt.isInternalValueFilled(this.phoneField) && !Intrinsics.areEqual(this.phoneField.getValueHolder().getValue(), this.phoneField.getValueHolder().getInternalValue());
    }
}
