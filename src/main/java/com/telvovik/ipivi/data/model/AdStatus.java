/*
 * Each ad status carries a string resource for its title, a color resource and an ordered list of
 * the menu actions allowed in that state. getTitleAndColor resolves both resources against a
 * Context in one call. Companion.getStatus, also reached through the static getStatus, turns the
 * status and status-reason integers into one of the nine constants.
 */
package com.telvovik.ipivi.data.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;
import com.swapix.pl.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public enum  AdStatus {
    CONFIRMED(R.string.status_confirmed, R.color.status_confirmed, CollectionsKt.listOf(ShowAdMenuItem.SELL_FASTER, ShowAdMenuItem.EDIT, ShowAdMenuItem.INACTIVE, ShowAdMenuItem.SOLD_ON_APP)),
    ON_MODERATION(R.string.status_on_moderation, R.color.status_on_moderation, CollectionsKt.listOf(ShowAdMenuItem.SELL_FASTER, ShowAdMenuItem.EDIT, ShowAdMenuItem.INACTIVE)),
    INACTIVE(R.string.status_inactive, R.color.status_inactive, CollectionsKt.listOf(ShowAdMenuItem.EDIT, ShowAdMenuItem.PUBLISH, ShowAdMenuItem.DELETE)),
    EXPIRED(R.string.status_expired, R.color.status_expired,CollectionsKt.listOf(ShowAdMenuItem.EDIT, ShowAdMenuItem.PUBLISH, ShowAdMenuItem.DELETE)),
    SOLD(R.string.status_sold, R.color.status_sold,CollectionsKt.listOf(ShowAdMenuItem.EDIT, ShowAdMenuItem.PUBLISH, ShowAdMenuItem.DELETE)),
    BANNED(R.string.status_banned, R.color.status_banned, CollectionsKt.listOf(new ShowAdMenuItem[]{ShowAdMenuItem.DELETE})),
    REJECTED(R.string.status_rejected, R.color.status_rejected, CollectionsKt.listOf(ShowAdMenuItem.EDIT, ShowAdMenuItem.DELETE)),
    DUPLICATE(R.string.status_duplicate, R.color.status_duplicate, CollectionsKt.listOf(new ShowAdMenuItem[]{ShowAdMenuItem.DELETE})),
    PAYMENT_REQUIRED(R.string.status_payment_required, R.color.status_payment_required, CollectionsKt.listOf(ShowAdMenuItem.PAY_AND_PUBLISH, ShowAdMenuItem.EDIT, ShowAdMenuItem.DELETE));

    /**
     * Single companion instance that holds getStatus; it is created once, when the enum class
     * initializes.
     */
    public static final Companion Companion = new Companion(null);
    private final int title;
    private final int color;
    /**
     * The actions keep the order in which they are listed for each constant. BANNED and DUPLICATE
     * allow only DELETE.
     */
    private final List<ShowAdMenuItem> actionsWithAd;

    public final List<ShowAdMenuItem> getActionsWithAd() {
        return this.actionsWithAd;
    }

    AdStatus(final int title, final int color, final List<ShowAdMenuItem> actionsWithAd) {
        this.title = title;
        this.color = color;
        this.actionsWithAd = actionsWithAd;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getTitle() {
        return this.title;
    }

    public final Pair<String, Integer> getTitleAndColor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Returns the resolved title text first and the color as an int second. Both resources are
        // looked up again on every call.
        return new Pair<>(context.getString(this.title), ContextCompat.getColor(context, this.color));
    }

    /**
     * Same as Companion.getStatus, for Kotlin callers.
     */
    public static AdStatus getStatus(final Integer status, final Integer statusReason) {
        return Companion.getStatus(status, statusReason);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Accepts the marker only so it can call the private constructor; the value passed is
         * ignored.
         */
        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Maps the ad's status code and its status reason code to an AdStatus.
        public final AdStatus getStatus(final Integer status, final Integer statusReason) {
            // Each comparison checks for null first, because unboxing a null Integer would throw.
            // Status 1 goes to the else-if branch: reason 2 gives INACTIVE, reason 4 gives SOLD,
            // and any other reason, null included, gives ON_MODERATION.
            if (status == null || status != 1) {
                // Status 3 maps to REJECTED, 7 to BANNED and 11 to PAYMENT_REQUIRED. Any other
                // value, null included, maps to DUPLICATE.
                if (status == null || status != 2)
                    return (status == null || status != 3) ? (status == null || status != 7) ? (status == null || status != 11) ? AdStatus.DUPLICATE : AdStatus.PAYMENT_REQUIRED : AdStatus.BANNED : AdStatus.REJECTED;
                // For status 2, reasons 1, 3 and 4 give CONFIRMED, EXPIRED and SOLD. Any other
                // reason, null included, falls through to INACTIVE at the end.
                if (statusReason != null && statusReason == 1)
                    return AdStatus.CONFIRMED;
                if (statusReason != null && statusReason == 3)
                    return AdStatus.EXPIRED;
                if (statusReason != null && statusReason == 4)
                    return AdStatus.SOLD;
            } else if (statusReason == null || statusReason != 2) {
                if (statusReason == null || statusReason != 4)
                    return AdStatus.ON_MODERATION;
                return AdStatus.SOLD;
            }
            return AdStatus.INACTIVE;
        }
    }

}
