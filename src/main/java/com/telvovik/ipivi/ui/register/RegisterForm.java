/*
 * Holds the five registration inputs as ValidatedField objects, each keyed by a RegisterField
 * value, and attaches their rules once in the constructor. isValid is a quick check that runs no
 * rules: four text fields must be filled and the terms value must be true. validateAll runs every
 * field's own validate call and combines the five results. The confirm-password rules hold a
 * reference to the password field, so the two fields are checked against each other.
 */
package com.telvovik.ipivi.ui.register;

import com.telvovik.ipivi.validation.BooleanEqualsRule;
import com.telvovik.ipivi.validation.EmailRule;
import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.FieldsMatchRule;
import com.telvovik.ipivi.validation.MinLengthRule;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.swapix.pl.R;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class RegisterForm extends ValidationCheck
{
    private ValidatedField<RegisterField, String, String> nameField = new ValidatedField<>(RegisterField.NAME);

    private ValidatedField<RegisterField, String, String> emailField = new ValidatedField<>(RegisterField.EMAIL);

    private ValidatedField<RegisterField, String, String> passwordField = new ValidatedField<>(RegisterField.PASSWORD);

    private ValidatedField<RegisterField, String, String> confirmPasswordField = new ValidatedField<>(RegisterField.CONFIRM_PASSWORD);

    private ValidatedField<RegisterField, Boolean, Boolean> termsField = new ValidatedField<>(RegisterField.TERMS_AND_CONDITIONS);

    public RegisterForm()
    {
        super();
        // Field initializers run after super() and before this line, so all five fields already
        // exist when their rules are built.
        buildValidators();
    }

    @Override
    public boolean isValid()
    {
        // The && chain stops at the first unfilled field. Objects.equals treats a null terms value
        // as not accepted instead of failing on unboxing.
        return (FieldExtensionsKt.isInternalValueFilled(nameField) &&
                FieldExtensionsKt.isInternalValueFilled(emailField) &&
                FieldExtensionsKt.isInternalValueFilled(passwordField) &&
                FieldExtensionsKt.isInternalValueFilled(confirmPasswordField) &&
                Objects.equals(termsField.getValueHolder().getValue(), true));
    }

    private void buildValidators()
    {
        nameField.setRules(CollectionsKt.listOf(new NotEmptyRule(nameField, R.string.name)));

        emailField.setRules(CollectionsKt.listOf(new NotEmptyRule(emailField, R.string.email),
                        new EmailRule(emailField)));

        // Both password fields use the same minimum length of 8 and the same message.
        passwordField.setRules(CollectionsKt.listOf(new NotEmptyRule(passwordField, R.string.password),
                                new MinLengthRule(passwordField, 8, R.string.screen_registration_validation_field_password_not_valid_min_chars)
                        ));

        confirmPasswordField.setRules(CollectionsKt.listOf(new NotEmptyRule(
                confirmPasswordField, R.string.screen_registration_field_confirm_password_label),
                new MinLengthRule(confirmPasswordField, 8, R.string.screen_registration_validation_field_password_not_valid_min_chars),
                new FieldsMatchRule(confirmPasswordField, passwordField, R.string.screen_registration_validation_fields_password_not_equals)
                ));

        // The terms box counts as valid only when its value equals true, so an unset value also
        // fails.
        termsField.setRules(CollectionsKt.listOf(new BooleanEqualsRule(
                termsField,
                true,
                R.string.screen_registration_validation_field_terms_not_checked)));
    }

    /**
     * Returns the same instance the rules were built with, so values set through it are the ones
     * validation reads.
     */
    public final ValidatedField<RegisterField, String, String> getNameField()
    {
        return nameField;
    }

    public final ValidatedField<RegisterField, String, String> getEmailField()
    {
        return emailField;
    }

    public final ValidatedField<RegisterField, String, String> getPasswordField() {
        return passwordField;
    }

    public final ValidatedField<RegisterField, String, String> getConfirmPasswordField() {
        return confirmPasswordField;
    }

    public final ValidatedField<RegisterField, Boolean, Boolean> getTermsField() {
        return termsField;
    }

    // Every field is validated; the results are combined without short-circuiting.
    public final boolean validateAll() {
        boolean result;

        // Each result is stored before combining, so all five fields run validate in this order
        // even when an earlier one fails.
        boolean nameValid=nameField.validate();
        boolean emailValid=emailField.validate();
        boolean passwordValid=passwordField.validate();
        boolean confirmPasswordValid=confirmPasswordField.validate();
        boolean termsValid=termsField.validate();
        result = nameValid & emailValid & passwordValid & confirmPasswordValid & termsValid;


        return result;
    }
}
