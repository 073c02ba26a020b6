/*
 * Dagger factory for SocialNetworkRepository. It holds providers for ApiService and
 * SettingsRepository, and each get call takes one instance from each provider and builds a new
 * repository, so whether instances are shared depends only on how the providers are scoped.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.SettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialNetworkRepositoryFactory implements Factory<SocialNetworkRepository> {
    private final Provider<ApiService> restServiceProvider;
    private final Provider<SettingsRepository> settingsStoreProvider;

    public SocialNetworkRepositoryFactory(Provider<ApiService> restServiceProvider, Provider<SettingsRepository> settingsStoreProvider) {
        this.restServiceProvider = restServiceProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static SocialNetworkRepositoryFactory create(Provider<ApiService> restServiceProvider, Provider<SettingsRepository> settingsStoreProvider) {
        return new SocialNetworkRepositoryFactory(restServiceProvider, settingsStoreProvider);
    }

    public SocialNetworkRepository get() {
        // The providers are read in constructor order: the ApiService first, the
        // SettingsRepository second.
        return new SocialNetworkRepository(this.restServiceProvider.get(), this.settingsStoreProvider.get());
    }
}
