package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.ApiService;

import f.c.b_2;
import i.a.a_2;

/**
 * Every get() builds a new SliderRepository, asking the provider again each time.
 */
public final class SliderRepositoryFactory implements b_2<SliderRepository> {
    private final a_2<ApiService> restServiceProvider;

    public SliderRepositoryFactory(a_2<ApiService> restServiceProvider) {
        this.restServiceProvider = restServiceProvider;
    }

    @Override
    public SliderRepository get() {
        return new SliderRepository(this.restServiceProvider.get());
    }

    public static SliderRepositoryFactory create(a_2<ApiService> restServiceProvider) {
        return new SliderRepositoryFactory(restServiceProvider);
    }
}
