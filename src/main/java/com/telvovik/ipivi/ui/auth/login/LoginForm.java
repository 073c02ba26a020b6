/*
 * Holds the login screen's email and password inputs as validated fields and attaches their rule
 * lists once, from the constructor. isValid only asks whether both values are filled and runs no
 * rules. isFormValid runs both fields' validate calls and combines their results, so it is the
 * check that applies the rules.
 */
package com.telvovik.ipivi.ui.auth.login;

import com.telvovik.ipivi.validation.EmailRule;
import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.MinLengthRule;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.telvovik.ipivi.validation.ValidationRule;
import com.swapix.pl.R;

public final class LoginForm extends ValidationCheck {
    private ValidatedField<LoginField, String, String> emailField = new ValidatedField<>(LoginField.EMAIL);
    private ValidatedField<LoginField, String, String> passwordField = new ValidatedField<>(LoginField.PASSWORD);

    public LoginForm() {
        initValidators();
    }

    /**
     * Rules are listed in order, so for each field the not-empty rule comes before the format or
     * length rule.
     */
    private void initValidators() {
        emailField.setRules(kotlin.collections.CollectionsKt.listOf(new ValidationRule[]{
                new NotEmptyRule(emailField, R.string.email),
                new EmailRule(emailField)
        }));
        // The password gets a not-empty rule and a MinLengthRule with 8 as its limit; its message
        // comes from the registration screen's min-chars string.
        passwordField.setRules(kotlin.collections.CollectionsKt.listOf(new ValidationRule[]{
                new NotEmptyRule(passwordField, R.string.password),
                new MinLengthRule(passwordField, 8, R.string.screen_registration_validation_field_password_not_valid_min_chars)
        }));
    }

    @Override
    public boolean isValid() {
        // The && short-circuits, so the password is only looked at when the email is filled; no
        // validation rule runs here.
        return FieldExtensionsKt.isInternalValueFilled(emailField) && FieldExtensionsKt.isInternalValueFilled(passwordField);
    }

    public final ValidatedField<LoginField, String, String> getEmailField() {
        return this.emailField;
    }

    public final ValidatedField<LoginField, String, String> getPasswordField() {
        return this.passwordField;
    }

    public final boolean isFormValid() {
        // The non-short-circuit & makes both validate calls run even when the email one returns
        // false, so the password field is validated too; the result is true only if both return
        // true.
        return this.emailField.validate() & this.passwordField.validate();
    }

}
