/*
 * Validated form holding the email and password entered on the edit-email screen. The constructor
 * attaches rules to each field: the email must be non-empty and pass EmailRule, and the password
 * must be non-empty. isValid checks both fields with isInternalValueFilled, while validate runs
 * every field's rules.
 */
package com.telvovik.ipivi.ui.profile.email;

import com.telvovik.ipivi.validation.EmailRule;
import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.telvovik.ipivi.validation.ValidationRule;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;

public final class EmailForm extends ValidationCheck {
    private ValidatedField<FormField, String, String> passwordField = new ValidatedField<>(FormField.PASSWORD);
    private ValidatedField<FormField, String, String> emailField = new ValidatedField<>(FormField.EMAIL);


    public EmailForm() {
        initFields();
    }
    private final void initFields() {
        ValidatedField<FormField, String, String> validatedField = this.emailField;
        // Rules are listed NotEmptyRule first, then EmailRule, and each rule receives the field it
        // checks along with its resource where one is given.
        validatedField.setRules(CollectionsKt.listOf(new ValidationRule[]{new NotEmptyRule(validatedField, R.string.email), new EmailRule(validatedField)}));
        ValidatedField<FormField, String, String> validatedField2 = this.passwordField;
        // The password gets only a non-empty rule, labelled with
        // R.string.edit_profile_email_password_hint.
        validatedField2.setRules(CollectionsKt.listOf(new NotEmptyRule(validatedField2, R.string.edit_profile_email_password_hint)));
    }

    @Override
    public boolean isValid() {
        // With &&, the email is not checked when the password check already fails; the result is
        // true only when both checks pass.
        return FieldExtensionsKt.isInternalValueFilled(this.passwordField) && FieldExtensionsKt.isInternalValueFilled(this.emailField);
    }

    public final ValidatedField<FormField, String, String> getEmailField() {
        return this.emailField;
    }

    public final ValidatedField<FormField, String, String> getPasswordField() {
        return this.passwordField;
    }

    // Non-short-circuit so that both fields get validated
    public final boolean validate() {
        return this.emailField.validate() & this.passwordField.validate();
    }
}
