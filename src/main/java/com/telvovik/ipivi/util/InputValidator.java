/*
 * Validates form input for vehicle identification numbers, phone numbers and e-mail addresses. The
 * VIN and phone checks take a ValidatedField and read its data. On each outcome they either report
 * an error resource or clear the error through the field's validation state, then return the
 * result, so the field's display is already updated when the caller gets the boolean. The e-mail
 * check only returns a boolean and touches no field state.
 */
package com.telvovik.ipivi.util;

import android.util.Patterns;

import com.telvovik.ipivi.validation.ValidatedField;
import com.swapix.pl.R;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class InputValidator {

    public static final InputValidator INSTANCE = new InputValidator();

    /**
     * Letters a VIN must not contain. containsForbiddenLetter matches them ignoring case, so
     * lowercase i, o and q are rejected too.
     */
    private static final List<Character> forbiddenVinLetters = kotlin.collections.CollectionsKt.listOf(new Character[]{Character.valueOf('I'), Character.valueOf('O'), Character.valueOf('Q')});

    private InputValidator() {
    }

    private final boolean matchesRegex(String value, String pattern) {
        if (value == null) {
            return false;
        }
        // A null value returns false before any regex is built. Regex.matches requires the whole
        // value to match, not just a substring, and the pattern is compiled again on every call.
        return new kotlin.text.Regex(pattern).matches(value);
    }

    private final boolean containsForbiddenLetter(String vin) {
        List<Character> letters = forbiddenVinLetters;
        // With this guard an empty letter list yields false without looping.
        if (!(letters instanceof Collection) || !letters.isEmpty()) {
            for (Character letter : letters) {
                if (StringsKt.contains(vin, letter.charValue(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the field's output value. A null or empty value gives the missing-VIN error. A value
     * that is not exactly 17 characters long, or that has a forbidden letter, gives the
     * incorrect-VIN error; a 16-character value fails on length alone. No other characters are
     * checked.
     */
    public final boolean validateVin(ValidatedField<?, String, String> field) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        String vin = (String) field.getData().getOutput();
        if (!(vin == null || vin.length() == 0)) {
            if (vin.length() != 17 || containsForbiddenLetter(vin)) {
                field.getValidationState().showError(R.string.validation_error_incorrect_vin);
                return false;
            }
            field.getValidationState().clearError();
            return true;
        }
        field.getValidationState().showError(R.string.new_ad_validation_error_vin);
        return false;
    }

    /**
     * Reads the field's input value and checks in this order: empty, regex, then unchanged. An
     * empty value shows two resources at once, the phone label and the cannot-be-empty text.
     * Example: oldPhone "500100200", input "500100200" and allowUnchanged false show the
     * not-editing error and return false; with allowUnchanged true the same input is valid.
     */
    public final boolean validatePhone(ValidatedField<?, String, String> field, String regexPhoneNumber, String oldPhone, boolean allowUnchanged) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        Intrinsics.checkParameterIsNotNull(regexPhoneNumber, "regexPhoneNumber");
        Intrinsics.checkParameterIsNotNull(oldPhone, "oldPhone");
        boolean isValid = false;
        CharSequence phone = (CharSequence) field.getData().getInput();
        if (!(phone == null || phone.length() == 0)) {
            if (!matchesRegex((String) field.getData().getInput(), regexPhoneNumber)) {
                field.getValidationState().showError(R.string.validation_error_incorrect_phone);
            } else if (!Intrinsics.areEqual((Object) oldPhone, (Object) (String) field.getData().getInput()) || allowUnchanged) {
                field.getValidationState().clearError();
                isValid = true;
            } else {
                field.getValidationState().showError(R.string.phone_editing_not_editing);
            }
        } else {
            field.getValidationState().showErrors(new int[]{R.string.phone, R.string.validation_error_field_cannot_be_empty});
        }
        return isValid;
    }

    public final boolean isValidEmail(String input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        // The length test short-circuits, so an empty string is false without matching. Otherwise
        // Android's EMAIL_ADDRESS pattern must match the entire input.
        return input.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }
}
