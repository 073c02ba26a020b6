/*
 * A TextWatcher in which only afterTextChanged does any work, and each pass rewrites at most one
 * character.
 */
package com.telvovik.ipivi.util.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a field that may hold a phone number in plain digits: any other script's digits typed into
 * it (Arabic-Indic, Devanagari and so on) become 0-9. Other characters are left alone, so the
 * helper can watch any field of a form.
 */
public final class PhoneEditTextHelper implements TextWatcher {
    private final EditText editText;

    public PhoneEditTextHelper(EditText editText) {
        // Fails at once with an exception naming editText when given null.
        Intrinsics.checkParameterIsNotNull(editText, "editText");
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // c > '9' skips ASCII digits and everything below them; Character.isDigit then picks
            // the decimal digits of other scripts, whose getNumericValue is 0-9, so an
            // Arabic-Indic seven becomes "7".
            if (c > '9' && Character.isDigit(c)) {
                // Replacing one character calls this watcher again with the rest of the text.
                s.replace(i, i + 1, String.valueOf(Character.getNumericValue(c)));
                // Stops after one replacement because the edit re-enters this method, which
                // rescans from index 0. For example, two foreign digits take two nested passes,
                // and a third pass finds none.
                return;
            }
        }
    }
}
