/*
 * Lists the profile's two ad status tabs, each with the string resource used as its page title.
 */
package com.telvovik.ipivi.ui.profile.ads;

import com.swapix.pl.R;

public enum AdStatusTab {
    ACTIVE(R.string.profile_ad_active, "2", "1"),
    COMPLETED(R.string.profile_ad_completed, "2", "2,3,4");

    private final int titleRes;

    AdStatusTab(int titleRes, String firstFilter, String secondFilter) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
