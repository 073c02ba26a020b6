/*
 * Singleton reached through INSTANCE, with a private constructor that stops other instances;
 * clearCache resets FavoriteAdCache.INSTANCE and nothing else.
 */
package com.telvovik.ipivi.cache;

import com.telvovik.ipivi.cache.favorite.FavoriteAdCache;

/**
 * The app's in-memory caches that belong to one session. A sign-in clears them, so the new user
 * sees none of the previous user's favourites.
 */
public final class CacheManager {

    public static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public void clearCache() {
        FavoriteAdCache.INSTANCE.reset();
    }
}
