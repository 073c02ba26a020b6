/*
 * Places the ad screen can be opened from, each paired with the name sent to analytics and a
 * trackable flag. OWN_PROFILE is the only source marked not trackable. FAVORITE and
 * SHOW_AD_FROM_SIMILAR use names without the from_ prefix the others share, so any code that
 * matches on these names must use them exactly.
 */
package com.telvovik.ipivi.ui.show_ad.model;

public enum ShowAdSource {
    MAIN_SCREEN("from_main_screen", true),
    CATEGORY_OR_SUBCATEGORY("from_category_or_subcategory", true),
    SEARCH("from_search", true),
    FILTER("from_filter", true),
    SELLER_PROFILE("from_seller_profile", true),
    OWN_PROFILE("from_own_profile", false),
    DEEP_LINK("from_deeplink", true),
    FAVORITE("favorite_screen", true),
    SHOW_AD_FROM_SIMILAR("show_ad_screen", true),
    NOTIFICATION("from_notification", true);

    private final String analyticsName;
    private final boolean trackable;

    ShowAdSource(String analyticsName, boolean trackable) {
        this.analyticsName = analyticsName;
        this.trackable = trackable;
    }

    public final String getAnalyticsName() {
        return analyticsName;
    }

    public final boolean getTrackable() {
        return trackable;
    }
}
