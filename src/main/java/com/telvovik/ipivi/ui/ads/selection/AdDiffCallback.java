package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.favorites.adapter.FavoritePayload;

import kotlin.jvm.internal.Intrinsics;

public final class AdDiffCallback implements k.a.k.c_2<AdModel> {

    AdDiffCallback() {
    }

    /**
     * Returns a new FavoritePayload for any pair of ads, whatever differs between them.
     */
    @Override
    public Object a(AdModel oldItem, AdModel newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        return new FavoritePayload();
    }
}
