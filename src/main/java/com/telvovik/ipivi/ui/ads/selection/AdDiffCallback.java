/*
 * Diff callback for AdModel items that null-checks both items and then returns a new
 * FavoritesUtils object as the change payload for every old and new pair; it keeps no state.
 */
package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesUtils;

import adapter.delegate.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdDiffCallback implements DiffCallback<AdModel> {

    AdDiffCallback() {
    }

    @Override
    public Object getChangePayload(AdModel oldItem, AdModel newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        return new FavoritesUtils();
    }
}
