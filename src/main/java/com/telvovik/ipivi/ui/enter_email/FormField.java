package com.telvovik.ipivi.ui.enter_email;

/**
 * Form fields.
 */
public enum FormField {
    /** Email */
    EMAIL,
    /** Entered token */
    TOKEN
}
