/*
 * Lists the contact options of the ad screen. Each option carries three Android resource ids: a
 * drawable, a color and a string, each read back through its own getter.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

import com.swapix.pl.R;

public enum ContactType {
    CONTACT_PHONE(R.drawable.show_ad_phone_button, android.R.color.white, R.string.phone),
    CONTACT_CHAT(R.drawable.show_ad_chat_button, android.R.color.white, R.string.common_chat),
    CONTACT_UNBLOCK(R.drawable.show_ad_unblock_button, android.R.color.white, R.string.show_ad_unblock_chat),
    /**
     * Facebook and VK share one drawable and black, and differ only in their string.
     */
    CONTACT_FACEBOOK(R.drawable.show_ad_social_button, android.R.color.black, R.string.common_facebook),
    CONTACT_VK(R.drawable.show_ad_social_button, android.R.color.black, R.string.common_vkontakte),
    /**
     * These last two reuse the phone drawable, with the app's sub_title_color instead of a
     * platform color.
     */
    CONTACT_BLOCKED_WARNING(R.drawable.show_ad_phone_button, R.color.sub_title_color, R.string.show_ad_blocked_chat_warning),
    CONTACT_MORE(R.drawable.show_ad_phone_button, R.color.sub_title_color, R.string.show_ad_contact_more_info);
    
    private final int colorRes;
    private final int iconRes;
    private final int textRes;

    /**
     * Arguments arrive as icon, color, text, which is not the field order above, so a new constant
     * must pass them in this order.
     */
    private ContactType(int iconRes, int colorRes, int textRes) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.textRes = textRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }
}
