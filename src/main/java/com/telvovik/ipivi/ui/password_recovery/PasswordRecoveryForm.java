/*
 * Holds the password recovery email field and its rules, a non-empty check and an email check,
 * attached once in the constructor.
 */
package com.telvovik.ipivi.ui.password_recovery;

import com.telvovik.ipivi.validation.EmailRule;
import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.telvovik.ipivi.validation.ValidationRule;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;

public final class PasswordRecoveryForm extends ValidationCheck {
    private ValidatedField<FormField, String, String> emailField = new ValidatedField<>(FormField.EMAIL);

    public PasswordRecoveryForm() {
        initFields();
    }

    private void initFields() {
        // NotEmptyRule comes first in the list, followed by EmailRule.
        emailField.setRules(CollectionsKt.listOf(new ValidationRule[]{
                new NotEmptyRule(emailField, R.string.email),
                new EmailRule(emailField)}));
    }

    @Override
    public boolean isValid() {
        // Reports only whether the internal value is filled; the rules run only when
        // validateEmailField calls validate.
        return FieldExtensionsKt.isInternalValueFilled(emailField);
    }

    public final ValidatedField<FormField, String, String> getEmailField() {
        return this.emailField;
    }

    public final boolean validateEmailField() {
        return emailField.validate();
    }
}
