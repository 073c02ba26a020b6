/*
 * Holds the email and token fields of the enter-email screen. The constructor attaches rules to
 * the email field only, so isFormValid runs the full rule list while isValid only tests that some
 * email text exists.
 */
package com.telvovik.ipivi.ui.enter_email;

import com.telvovik.ipivi.validation.EmailRule;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.telvovik.ipivi.validation.ValidationRule;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;

public final class EmailForm extends ValidationCheck {
    private ValidatedField<FormField, String, String> emailField = new ValidatedField<>(FormField.EMAIL);
    private ValidatedField<FormField, String, String> tokenField = new ValidatedField<>(FormField.TOKEN);

    private void initValidators() {
        ValidatedField<FormField, String, String> emailField = this.emailField;
        // Rules are listed in order: NotEmptyRule with the email string resource first, then
        // EmailRule. The token field keeps no rules.
        emailField.setRules(CollectionsKt.listOf(new ValidationRule[]{new NotEmptyRule(emailField, R.string.email), new EmailRule(emailField)}));
    }

    public final boolean isFormValid() {
        return this.emailField.validate();
    }

    public final ValidatedField<FormField, String, String> getEmailField() {
        return this.emailField;
    }

    public final ValidatedField<FormField, String, String> getTokenField() {
        return this.tokenField;
    }

    public EmailForm() {
        this.initValidators();
    }

    @Override
    public boolean isValid() {
        CharSequence email = (CharSequence) this.emailField.getValueHolder().getValue();
        // Null and empty text give false. A single character such as "a" already gives true, with
        // no format check.
        return !(email == null || email.length() == 0);
    }
}
