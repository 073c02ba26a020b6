/*
 * Produces a CentrifugeClient by resolving a Client, a ConditionChecker and an AuthRepository and
 * passing all three to AppModule.provideCentrifugeService, and a null return throws a
 * NullPointerException. The three providers are read only inside get(), once each per call.
 * Nothing is cached, so every get() repeats the resolution and the module call. The static
 * provideUseCase does the same for callers that already hold resolved instances.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.services.centrifuge.Client;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.ConditionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UseCaseFactory implements Factory<CentrifugeClient> {
    private final AppModule module;

    private final Provider<Client> clientProvider;

    private final Provider<ConditionChecker> conditionCheckerProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    public UseCaseFactory(AppModule module, Provider<Client> clientProvider,
            Provider<ConditionChecker> conditionCheckerProvider,
            Provider<AuthRepository> authRepositoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.conditionCheckerProvider = conditionCheckerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public CentrifugeClient get() {
        // Resolution runs left to right, Client, then ConditionChecker, then AuthRepository; if
        // one of them throws, the later ones are not resolved and the module is not called.
        return provideUseCase(module, clientProvider.get(), conditionCheckerProvider.get(), authRepositoryProvider.get());
    }

    public static CentrifugeClient provideUseCase(AppModule module, Client clientProvider,
            ConditionChecker conditionCheckerProvider, AuthRepository authRepositoryProvider) {
        return Preconditions.checkNotNull(module.provideCentrifugeService(clientProvider, conditionCheckerProvider, authRepositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UseCaseFactory create(AppModule module, Provider<Client> clientProvider,
            Provider<ConditionChecker> conditionCheckerProvider,
            Provider<AuthRepository> authRepositoryProvider) {
        return new UseCaseFactory(module, clientProvider, conditionCheckerProvider, authRepositoryProvider);
    }
}
