/*
 * Supplies GooglePlayBillingRepository instances for dependency injection from three providers.
 * The constructor and create() only store the providers. Each get() asks every provider for its
 * current value and builds a new repository, so calls share nothing unless the providers
 * themselves return shared objects.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GooglePlayBillingRepositoryFactory implements Factory<GooglePlayBillingRepository> {
    private final Provider<RemoteConfigSource> fbRemoteConfig;
    private final Provider<ApiService> remoteApi;
    private final Provider<SettingsRepository> settingsAppKeeper;

    public GooglePlayBillingRepositoryFactory(Provider<ApiService> remoteApiProvider, Provider<SettingsRepository> settingsProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
        this.remoteApi = remoteApiProvider;
        this.settingsAppKeeper = settingsProvider;
        this.fbRemoteConfig = remoteConfigProvider;
    }

    public static GooglePlayBillingRepositoryFactory create(Provider<ApiService> remoteApiProvider, Provider<SettingsRepository> settingsProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
        return new GooglePlayBillingRepositoryFactory(remoteApiProvider, settingsProvider, remoteConfigProvider);
    }

    @Override
    public GooglePlayBillingRepository get() {
        // The arguments follow the repository constructor's order (api, settings, remote config),
        // which differs from the order the fields are declared in.
        return new GooglePlayBillingRepository(this.remoteApi.get(), this.settingsAppKeeper.get(), this.fbRemoteConfig.get());
    }
}
