/*
 * Builds the Intent that opens SelectGeolocationActivity, with an optional starting location
 * stored under the extra key "extra_geo_data".
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import android.content.Context;
import android.content.Intent;

import com.telvovik.ipivi.data.model.GeoLocationModel;
import com.telvovik.ipivi.ui.data_selection.DataSelectionType;

import kotlin.jvm.internal.Intrinsics;

public final class GeolocationIntents {
    public static final Intent newIntent(Context context, DataSelectionType dataSelectionType, Object obj) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dataSelectionType, "typeScreen");
        Intent intent = new Intent(context, SelectGeolocationActivity.class);
        // Any obj that is not a GeoLocationModel, including null, is stored as a null extra.
        intent.putExtra("extra_geo_data", (GeoLocationModel) (!(obj instanceof GeoLocationModel) ? null : obj));
        return intent;
    }

    public static Intent newIntent$default(Context context, DataSelectionType dataSelectionType, Object obj, int i2, Object obj2) {
        // Bit 4 of the mask marks the third argument as omitted. A call with mask 4 therefore gets
        // no starting location.
        if ((i2 & 4) != 0) {
            obj = null;
        }
        return newIntent(context, dataSelectionType, obj);
    }
}
