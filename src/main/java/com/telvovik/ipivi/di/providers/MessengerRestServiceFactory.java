/*
 * Produces a MessengerRestService from AppModule.provideRequestHandler, fed with a
 * ConditionChecker taken from its provider, and it throws a NullPointerException on a null result.
 * No service is stored, so each get() resolves the checker and calls the module once more.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.service2.ConditionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MessengerRestServiceFactory implements Factory<MessengerRestService> {
    private final AppModule module;

    /**
     * Held as a Provider so the checker is obtained at get() time rather than when the factory is
     * built.
     */
    private final Provider<ConditionChecker> conditionCheckerProvider;

    public MessengerRestServiceFactory(AppModule module, Provider<ConditionChecker> conditionCheckerProvider) {
        this.module = module;
        this.conditionCheckerProvider = conditionCheckerProvider;
    }

    @Override
    public MessengerRestService get() {
        return provideMessengerRestService(module, conditionCheckerProvider.get());
    }

    public static MessengerRestService provideMessengerRestService(AppModule module, ConditionChecker conditionCheckerProvider) {
        return Preconditions.checkNotNull(module.provideRequestHandler(conditionCheckerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MessengerRestServiceFactory create(AppModule module,
            Provider<ConditionChecker> conditionCheckerProvider) {
        return new MessengerRestServiceFactory(module, conditionCheckerProvider);
    }
}
