/*
 * Dagger factory whose get() builds a SliderRepository from whatever ApiService its provider
 * returns at that moment. Nothing is cached, so each call yields a distinct repository.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new SliderRepository, asking the provider again each time.
 */
public final class ConfigRepository_Factory implements Factory<SliderRepository> {
    private final Provider<ApiService> restServiceProvider;

    public ConfigRepository_Factory(Provider<ApiService> restServiceProvider) {
        this.restServiceProvider = restServiceProvider;
    }

    @Override
    public SliderRepository get() {
        return new SliderRepository(this.restServiceProvider.get());
    }

    /**
     * Same as the constructor; a null provider is stored as is and fails only inside get().
     */
    public static ConfigRepository_Factory create(Provider<ApiService> restServiceProvider) {
        return new ConfigRepository_Factory(restServiceProvider);
    }
}
