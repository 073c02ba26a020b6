/*
 * Stateless mapper for an Rx map step. It records each passing ad in the shared favourite cache
 * and hands the same ad on unchanged.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;
import com.telvovik.ipivi.data.model.AdModel;

import io.reactivex.functions.Function;

final class AdCacheWriter<T, R> implements Function<T, R> {

    public static final AdCacheWriter INSTANCE = new AdCacheWriter();

    /**
     * Returns its argument, so the value in the stream stays the same.
     */
    public final AdModel cacheAd(AdModel it) {
        FavoriteAdCache.INSTANCE.addFavorite(it);
        return it;
    }

    @Override
    public Object apply(Object value) {
        return this.cacheAd((AdModel) value);
    }
}
