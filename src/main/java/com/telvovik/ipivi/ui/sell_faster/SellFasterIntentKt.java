/*
 * Builds the Intent that opens SellFasterActivity, storing the ad id, the new-ad, updated and
 * paid-service flags and the action type as extras under fixed keys. The default-argument wrapper
 * fills in isNewAd and isAdUpdated before it delegates to createIntent.
 */
package com.telvovik.ipivi.ui.sell_faster;

import android.content.Context;
import android.content.Intent;

import com.telvovik.ipivi.ui.sell_faster.enums.AdAction;

import kotlin.jvm.internal.Intrinsics;

public final class SellFasterIntentKt {

    // Bits of mask mark the arguments that take their default value
    public static /* synthetic */ Intent createIntent$default(Context context, long adId, boolean isNewAd, boolean isAdUpdated, boolean hasPaidService, AdAction actionType, int mask, Object obj) {
        // Example: mask 12 sets both bits, so isNewAd becomes true and isAdUpdated becomes false
        // whatever the caller passed. No other bit is checked here.
        if ((mask & 4) != 0) {
            isNewAd = true;
        }
        if ((mask & 8) != 0) {
            isAdUpdated = false;
        }
        return createIntent(context, adId, isNewAd, isAdUpdated, hasPaidService, actionType);
    }

    public static final Intent createIntent(Context context, long adId, boolean isNewAd, boolean isAdUpdated, boolean hasPaidService, AdAction actionType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        Intent intent = new Intent(context, SellFasterActivity.class);
        intent.putExtra("param_extra_ad_id", adId);
        intent.putExtra("param_is_ad_updated", isAdUpdated);
        intent.putExtra("param_has_paid_service", hasPaidService);
        intent.putExtra("param_extra_is_new_ad", isNewAd);
        intent.putExtra("param_extra_action_type", actionType);
        return intent;
    }

}
