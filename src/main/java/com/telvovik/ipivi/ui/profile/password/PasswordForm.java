/*
 * Holds the old, new and confirmation password fields, each given one not-empty rule whose error
 * text is a string resource. The activity writes input text into the fields' value holders.
 * isValid then gives a quick check that all three are filled, while isAllFieldsValid runs every
 * field's rules.
 */
package com.telvovik.ipivi.ui.profile.password;

import com.telvovik.ipivi.validation.FieldExtensionsKt;
import com.telvovik.ipivi.validation.NotEmptyRule;
import com.telvovik.ipivi.validation.ValidatedField;
import com.telvovik.ipivi.validation.ValidationCheck;
import com.swapix.pl.R;

import kotlin.collections.CollectionsKt;

public final class PasswordForm extends ValidationCheck {
    private ValidatedField<PasswordField, String, String> oldPasswordField = new ValidatedField<>(PasswordField.OLD_PASSWORD);
    private ValidatedField<PasswordField, String, String> newPasswordField = new ValidatedField<>(PasswordField.NEW_PASSWORD);
    private ValidatedField<PasswordField, String, String> confirmPasswordField = new ValidatedField<>(PasswordField.NEW_PASSWORD_CONFIRMATION);

    public PasswordForm() {
        initFields();
    }

    private void initFields() {
        // Each field gets a one-element rule list; the hint string doubles as the rule's message
        // resource.
        oldPasswordField.setRules(CollectionsKt.listOf(new NotEmptyRule(oldPasswordField, R.string.edit_profile_email_password_hint)));
        newPasswordField.setRules(CollectionsKt.listOf(new NotEmptyRule(newPasswordField, R.string.edit_profile_new_password_hint)));
        confirmPasswordField.setRules(CollectionsKt.listOf(new NotEmptyRule(confirmPasswordField, R.string.edit_profile_new_password_confirm_hint)));
    }

    @Override
    public boolean isValid() {
        // Short-circuits on the first unfilled field and runs no rules, so it triggers no rule
        // messages.
        return FieldExtensionsKt.isInternalValueFilled(oldPasswordField)
                && FieldExtensionsKt.isInternalValueFilled(newPasswordField)
                && FieldExtensionsKt.isInternalValueFilled(confirmPasswordField);
    }

    public final ValidatedField<PasswordField, String, String> getNewPasswordField() {
        return newPasswordField;
    }

    public final ValidatedField<PasswordField, String, String> getConfirmPasswordField() {
        return confirmPasswordField;
    }

    public final ValidatedField<PasswordField, String, String> getOldPasswordField() {
        return oldPasswordField;
    }

    public final boolean isAllFieldsValid() {
        // The non-short-circuit & makes every field validate even after one fails. For example,
        // with an empty old password, the new and confirmation fields still report their own
        // errors.
        return oldPasswordField.validate()
                & newPasswordField.validate()
                & confirmPasswordField.validate();
    }
}
