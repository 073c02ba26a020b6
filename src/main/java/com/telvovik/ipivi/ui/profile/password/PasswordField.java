/*
 * Keys identifying the three password inputs of the change-password form.
 */
package com.telvovik.ipivi.ui.profile.password;

public enum PasswordField {
    OLD_PASSWORD,
    NEW_PASSWORD,
    NEW_PASSWORD_CONFIRMATION
}
