/*
 * Actions offered in the ad screen's menu, each carrying a title string resource, a text color
 * resource, an accent color resource and a gravity. Every entry aligns to Gravity.START. DELETE
 * alone uses the attention text color, SELL_FASTER and PAY_AND_PUBLISH alone take the sell-faster
 * accent, and the rest use the dark accent. SOLD_ON_APP reuses the same title resource as
 * DeleteReason.SOLD_ON_APP.
 */
package com.telvovik.ipivi.ui.show_ad.model;

import android.view.Gravity;

import com.swapix.pl.R;

public enum ShowAdMenuItem {
    SELL_FASTER(R.string.sell_faster_capitalize_word, R.color.show_ad_menu_text_color,
            R.color.sell_faster_action_color_text, Gravity.START),
    EDIT(R.string.common_edit, R.color.show_ad_menu_text_color,
            R.color.show_ad_menu_text_color_dark, Gravity.START),
    SOLD_ON_APP(R.string.show_my_ad_cause_for_delete_sold_in_app, R.color.show_ad_menu_text_color,
            R.color.show_ad_menu_text_color_dark, Gravity.START),
    INACTIVE(R.string.show_my_ad_unpublish, R.color.show_ad_menu_text_color,
            R.color.show_ad_menu_text_color_dark, Gravity.START),
    DELETE(R.string.common_delete, R.color.show_ad_menu_text_color_attention,
            R.color.show_ad_menu_text_color_dark, Gravity.START),
    PUBLISH(R.string.common_publish, R.color.show_ad_menu_text_color,
            R.color.show_ad_menu_text_color_dark, Gravity.START),
    PAY_AND_PUBLISH(R.string.common_pay_and_publish, R.color.show_ad_menu_text_color,
            R.color.sell_faster_action_color_text, Gravity.START),
    ACTIVE_SERVICE(R.string.active_service_title, R.color.show_ad_menu_text_color,
            R.color.show_ad_menu_text_color_dark, Gravity.START);

    private final int titleRes;
    /**
     * Holds a color resource id, not a resolved color, so it must be resolved through a context
     * before it is applied to a view.
     */
    private int textColor;
    private int accentColor;
    private final int gravity;

    ShowAdMenuItem(int titleRes, int textColor, int accentColor, int gravity) {
        this.titleRes = titleRes;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.gravity = gravity;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final int getAccentColor() {
        return accentColor;
    }

    /**
     * Returns a Gravity constant that a view's setGravity can take directly.
     */
    public final int getGravity() {
        return gravity;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
