/*
 * Dagger factory that builds a BlockedUserRepository from a MessengerRestService provider, making
 * a new repository on each get() call.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.api.MessengerRestService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteSpecificationSourceFactory implements Factory<BlockedUserRepository> {

    private final Provider<MessengerRestService> provider;


    public RemoteSpecificationSourceFactory(Provider<MessengerRestService> provider) {
        this.provider = provider;
    }

    @Override
    public BlockedUserRepository get() {
        // The provider is asked for a service on every call, so whether repositories share one
        // service depends on the provider's scope.
        return new BlockedUserRepository(provider.get());
    }

    public static RemoteSpecificationSourceFactory create(Provider<MessengerRestService> provider) {
        return new RemoteSpecificationSourceFactory(provider);
    }

}
