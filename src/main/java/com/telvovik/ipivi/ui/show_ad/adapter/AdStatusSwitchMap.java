/*
 * Holds one array indexed by AdStatus ordinal, filled once at class initialisation: REJECTED gets
 * 1, ON_MODERATION 2, DUPLICATE 3 and PAYMENT_REQUIRED 4. Every other status reads 0.
 */
package com.telvovik.ipivi.ui.show_ad.adapter;

import com.telvovik.ipivi.data.model.AdStatus;

// Ordinal lookup table for switches over AdStatus.
public final class AdStatusSwitchMap {
    public static final int[] $SwitchMap$com$telvovik$ipivi$data$model$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$telvovik$ipivi$data$model$AdStatus[AdStatus.REJECTED.ordinal()] = 1;
        $SwitchMap$com$telvovik$ipivi$data$model$AdStatus[AdStatus.ON_MODERATION.ordinal()] = 2;
        $SwitchMap$com$telvovik$ipivi$data$model$AdStatus[AdStatus.DUPLICATE.ordinal()] = 3;
        $SwitchMap$com$telvovik$ipivi$data$model$AdStatus[AdStatus.PAYMENT_REQUIRED.ordinal()] = 4;
    }
}
