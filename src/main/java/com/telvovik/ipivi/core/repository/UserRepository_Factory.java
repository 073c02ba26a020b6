/*
 * Builds UserRepository objects for dependency injection. The constructor or create() stores two
 * providers, and each get() asks them for an ApiService and a MessengerRestService and passes both
 * to the repository constructor.
 */
package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.MessengerRestService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UserRepository, which needs both services. Each get() creates a new instance
 * from fresh provider lookups.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<ApiService> remoteApiProvider;

    /**
     * Supplies the MessengerRestService, which is the second constructor argument of
     * UserRepository.
     */
    private final Provider<MessengerRestService> localStoreProvider;


    public UserRepository_Factory(
            Provider<ApiService> remoteApiProvider,
            Provider<MessengerRestService> localStoreProvider
    ) {
        this.remoteApiProvider = remoteApiProvider;
        this.localStoreProvider = localStoreProvider;
    }

    /**
     * Static entry point that does the same as the constructor. It keeps no cache, so each call
     * yields a separate factory.
     */
    public static UserRepository_Factory create(
        Provider<ApiService> remoteApiProvider,
        Provider<MessengerRestService> localStoreProvider
    ) {
        return new UserRepository_Factory(remoteApiProvider, localStoreProvider);
    }

    @Override
    public UserRepository get() {
        // The argument order, ApiService then MessengerRestService, must match the UserRepository
        // constructor.
        return new UserRepository(remoteApiProvider.get(), localStoreProvider.get());
    }
}
