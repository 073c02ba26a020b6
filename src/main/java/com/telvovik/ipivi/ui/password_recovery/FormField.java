/*
 * Keys the one validated field, EMAIL, used by the password recovery form.
 */
package com.telvovik.ipivi.ui.password_recovery;

public enum FormField {
    EMAIL
}
