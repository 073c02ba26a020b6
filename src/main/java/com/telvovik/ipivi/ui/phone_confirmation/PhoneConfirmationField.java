/*
 * A single constant naming the confirmation code as the form's only field.
 */
package com.telvovik.ipivi.ui.phone_confirmation;

public enum PhoneConfirmationField {
    CODE
}
