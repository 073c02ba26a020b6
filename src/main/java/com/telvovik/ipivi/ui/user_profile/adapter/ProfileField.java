/*
 * Lists the kinds of entry a user profile can show, each carrying the string resource id used as
 * its label.
 */
package com.telvovik.ipivi.ui.user_profile.adapter;

import com.swapix.pl.R;

public enum ProfileField {
    LOCATION(R.string.common_location),
    ACTIVE_FROM(R.string.profile_active_from),
    PHONE(R.string.phone),
    EMAIL(R.string.email),
    SOCIAL(R.string.user_profile_social),
    LAST_ACTIVITY(R.string.last_activity),
    AVERAGE_ANSWER(R.string.average_answer),
    /**
     * Uses the platform's generic OK string as its label rather than an app string.
     */
    RESEND_EMAIL_CONFIRM(android.R.string.ok);

    /**
     * Resource id passed to the constant's constructor, resolved to text by whoever displays the
     * entry.
     */
    private final int labelResId;

    /** CREATED **/
    ProfileField(int labelResId) {
        this.labelResId = labelResId;
    }

    /** PUBLIC GET **/
    public final int getLabelResId() {
        return labelResId;
    }
}
