/*
 * Keys for the two validated fields of EmailForm, one for the password and one for the email.
 */
package com.telvovik.ipivi.ui.profile.email;

public enum FormField {
    PASSWORD,
    EMAIL
}
