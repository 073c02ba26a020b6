/*
 * Dagger factory that builds a DeeplinkRulesRepository from an injected DeeplinkRulesService;
 * create only wraps the constructor, and each get call asks the provider for a service and
 * constructs a new repository around it.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.api.DeeplinkRulesService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiRepositoryFactory2 implements Factory<DeeplinkRulesRepository> {
    private final Provider<DeeplinkRulesService> serviceProvider;

    public ApiRepositoryFactory2(Provider<DeeplinkRulesService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ApiRepositoryFactory2 create(Provider<DeeplinkRulesService> serviceProvider) {
        return new ApiRepositoryFactory2(serviceProvider);
    }

    public DeeplinkRulesRepository get() {
        return new DeeplinkRulesRepository(this.serviceProvider.get());
    }
}
