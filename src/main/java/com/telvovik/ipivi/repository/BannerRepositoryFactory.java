package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.SettingsRepository;

import f.c.b_2;
import i.a.a_2;

/**
 * Every get() builds a new BannerRepository, asking both providers again each time.
 */
public final class BannerRepositoryFactory implements b_2<BannerRepository> {
    private final a_2<ApiService> restServiceProvider;
    private final a_2<SettingsRepository> settingsProvider;

    public BannerRepositoryFactory(a_2<ApiService> restServiceProvider, a_2<SettingsRepository> settingsProvider) {
        this.restServiceProvider = restServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BannerRepository get() {
        // Argument order must match the BannerRepository constructor: rest service, then settings.
        return new BannerRepository(this.restServiceProvider.get(), this.settingsProvider.get());
    }

    public static BannerRepositoryFactory create(a_2<ApiService> restServiceProvider, a_2<SettingsRepository> settingsProvider) {
        return new BannerRepositoryFactory(restServiceProvider, settingsProvider);
    }
}
