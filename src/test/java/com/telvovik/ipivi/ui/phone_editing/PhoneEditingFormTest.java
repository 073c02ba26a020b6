/*
 * Checks the phone-editing form's rule without any screen. One field is set to a current number,
 * then given four values in turn: empty, too short, unchanged and changed. After each value the
 * form's validity, the shared validator's answer and the error ids on the field's state are
 * compared.
 */
package com.telvovik.ipivi.ui.phone_editing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.swapix.pl.R;
import com.telvovik.ipivi.util.InputValidator;
import com.telvovik.ipivi.validation.ValidatedField;

import org.junit.Test;

/** A new phone number is accepted only when it is filled, well formed and differs from the current one. */
public class PhoneEditingFormTest {
    /**
     * +48 followed by exactly nine digits.
     */
    private static final String PHONE_REGEX = "\\+48\\d{9}";

    @Test
    public void phoneIsCheckedForPresenceFormatAndChange() {
        PhoneEditingForm form = new PhoneEditingForm();
        ValidatedField<FieldType, String, String> phone = form.getPhoneField();
        // The internal value is the current number, which a new value must differ from.
        phone.setInternalValue("+48600100200");

        phone.getValueHolder().setValue("");
        assertFalse(form.isValid());
        assertFalse(InputValidator.INSTANCE.validatePhone(phone, PHONE_REGEX, "+48600100200", false));
        // An empty value carries two ids, the field's label and the empty-field error, rather than
        // a single error id.
        assertArrayEquals(new int[]{R.string.phone, R.string.validation_error_field_cannot_be_empty}, phone.getState().getErrorResIds());

        // Eight digits after +48, one short of the pattern, so the format error is given.
        phone.getValueHolder().setValue("+4860010020");
        assertFalse(InputValidator.INSTANCE.validatePhone(phone, PHONE_REGEX, "+48600100200", false));
        assertEquals(Integer.valueOf(R.string.validation_error_incorrect_phone), phone.getState().getErrorResId());

        // The current number again: the form stays disabled and the validator says nothing was edited.
        phone.getValueHolder().setValue("+48600100200");
        assertFalse(form.isValid());
        assertFalse(InputValidator.INSTANCE.validatePhone(phone, PHONE_REGEX, "+48600100200", false));
        assertEquals(Integer.valueOf(R.string.phone_editing_not_editing), phone.getState().getErrorResId());

        // The same format but a different last digit: the first value that passes both the form
        // and the validator.
        phone.getValueHolder().setValue("+48600100201");
        assertTrue(form.isValid());
        assertTrue(InputValidator.INSTANCE.validatePhone(phone, PHONE_REGEX, "+48600100200", false));
        assertTrue(phone.getState().isValid());
    }
}
