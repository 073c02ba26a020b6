/*
 * Map step that finishes removing an ad from favourites. On a true result it clears the ad's
 * favourite flag and favourite id.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.data.model.AdModel;

import io.reactivex.functions.Function;

final class FavoriteRemover<T, R> implements Function {
    final AdModel adModel;

    FavoriteRemover(AdModel adModel) {
        this.adModel = adModel;
    }

    public final AdModel apply(Boolean it) {
        if (it) {
            this.adModel.setFavorite(false);
            this.adModel.setFavoriteId(null);
        }
        // The cache is updated even on false, with the model left as it was.
        FavoriteAdCache.INSTANCE.addFavorite(this.adModel);
        return this.adModel;
    }

    @Override
    public Object apply(Object value) {
        return apply((Boolean) value);
    }
}
