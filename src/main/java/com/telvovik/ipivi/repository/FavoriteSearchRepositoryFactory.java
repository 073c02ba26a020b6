/*
 * Dagger factory that builds a new FavoriteSearchRepository on every get(), taking the ApiService
 * from the injected provider at that moment rather than at construction. create only wraps the
 * constructor.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoriteSearchRepositoryFactory implements Factory<FavoriteSearchRepository> {
    private final Provider<ApiService> remoteApiProvider;

    public FavoriteSearchRepositoryFactory(Provider<ApiService> remoteApiProvider) {
        this.remoteApiProvider = remoteApiProvider;
    }

    public static FavoriteSearchRepositoryFactory create(Provider<ApiService> remoteApiProvider) {
        return new FavoriteSearchRepositoryFactory(remoteApiProvider);
    }

    @Override
    public FavoriteSearchRepository get() {
        return new FavoriteSearchRepository(remoteApiProvider.get());
    }
}
