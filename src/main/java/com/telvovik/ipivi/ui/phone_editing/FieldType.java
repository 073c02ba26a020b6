/*
 * Tags a validated field by its kind; PHONE is the only kind here.
 */
package com.telvovik.ipivi.ui.phone_editing;

public enum FieldType {
    PHONE;
}
