/*
 * Supplies BannerRepository instances to a Dagger graph. create (or the constructor) stores the
 * two providers, and each get() pulls a current ApiService and SettingsRepository from them and
 * passes both straight to the BannerRepository constructor. The factory keeps no instance of its
 * own, so two get() calls return two separate repositories.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.SettingsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new BannerRepository, asking both providers again each time.
 */
public final class BannerRepository_Factory implements Factory<BannerRepository> {
    private final Provider<ApiService> restServiceProvider;
    private final Provider<SettingsRepository> settingsProvider;

    public BannerRepository_Factory(Provider<ApiService> restServiceProvider, Provider<SettingsRepository> settingsProvider) {
        this.restServiceProvider = restServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BannerRepository get() {
        // Argument order must match the BannerRepository constructor: rest service, then settings.
        return new BannerRepository(this.restServiceProvider.get(), this.settingsProvider.get());
    }

    /**
     * Same effect as calling the constructor. The providers are stored without null checks, so a
     * null provider fails only when get() first runs.
     */
    public static BannerRepository_Factory create(Provider<ApiService> restServiceProvider, Provider<SettingsRepository> settingsProvider) {
        return new BannerRepository_Factory(restServiceProvider, settingsProvider);
    }
}
