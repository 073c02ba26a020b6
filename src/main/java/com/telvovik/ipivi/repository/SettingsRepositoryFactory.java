/*
 * Dagger factory that builds a new SettingsRepository on each get call, taking the ApiService from
 * the injected provider at that moment.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
    private final Provider<ApiService> remoteApiProvider;

    public SettingsRepositoryFactory(Provider<ApiService> remoteApiProvider) {
        this.remoteApiProvider = remoteApiProvider;
    }

    public static SettingsRepositoryFactory create(Provider<ApiService> remoteApiProvider) {
        return new SettingsRepositoryFactory(remoteApiProvider);
    }

    @Override
    public SettingsRepository get() {
        // The provider is called on each get, so the ApiService comes from the provider at that
        // point.
        return new SettingsRepository(remoteApiProvider.get());
    }
}
