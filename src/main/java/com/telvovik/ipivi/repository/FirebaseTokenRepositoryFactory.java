/*
 * Dagger factory for FirebaseTokenRepository. Each get() takes the current ApiService from the
 * provider and constructs a fresh repository, so no instance is cached here. create is a static
 * shortcut for the constructor.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseTokenRepositoryFactory implements Factory<FirebaseTokenRepository> {
    private final Provider<ApiService> remoteApiProvider;

    public FirebaseTokenRepositoryFactory(Provider<ApiService> remoteApiProvider) {
        this.remoteApiProvider = remoteApiProvider;
    }

    public static FirebaseTokenRepositoryFactory create(Provider<ApiService> remoteApiProvider) {
        return new FirebaseTokenRepositoryFactory(remoteApiProvider);
    }

    @Override
    public FirebaseTokenRepository get() {
        return new FirebaseTokenRepository(remoteApiProvider.get());
    }
}
