/*
 * Three contact options, each bound to a string resource id that getTextValue returns as its label
 * text.
 */
package com.telvovik.ipivi.ui.new_ad.model;

import com.swapix.pl.R;

public enum ContactType {
    MESSAGE_PHONE_TYPE(R.string.new_ad_message_and_phone),
    PHONE_TYPE(R.string.phone),
    MESSAGE_TYPE(R.string.new_ad_message);

    private final int stringRes;

    ContactType(int stringResId) {
        stringRes = stringResId;
    }

    public final int getTextValue() {
        return stringRes;
    }
}
