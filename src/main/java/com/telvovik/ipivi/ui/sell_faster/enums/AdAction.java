/*
 * Three ad actions, each paired with a lowercase string that getValue returns; EDIT_AD, for
 * example, gives "edit_ad".
 */
package com.telvovik.ipivi.ui.sell_faster.enums;

public enum AdAction {
    CREATE_AD("create_ad"),
    EDIT_AD("edit_ad"),
    VIEW_AD("view_ad");

    private final String value;

    AdAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
