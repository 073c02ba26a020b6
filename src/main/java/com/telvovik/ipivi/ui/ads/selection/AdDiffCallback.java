package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.favorites.adapter.FavoritePayload;

import j.w.d.j_2;

public final class AdDiffCallback implements k.a.k.c_2<AdModel> {

    AdDiffCallback() {
    }

    /**
     * Returns a new FavoritePayload for any pair of ads, whatever differs between them.
     */
    @Override
    public Object a(AdModel oldItem, AdModel newItem) {
        j_2.b(oldItem, "oldItem");
        j_2.b(newItem, "newItem");
        return new FavoritePayload();
    }
}
