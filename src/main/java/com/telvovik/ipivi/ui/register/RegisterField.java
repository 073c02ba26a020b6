/*
 * Names each registration form field; each value keys one ValidatedField.
 */
package com.telvovik.ipivi.ui.register;

public enum RegisterField
{
    NAME,
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD,
    TERMS_AND_CONDITIONS
}
