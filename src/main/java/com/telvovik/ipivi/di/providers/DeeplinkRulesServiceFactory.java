/*
 * Produces a DeeplinkRulesService by resolving a ConditionChecker and passing it to
 * AppModule.provideNetworkMonitor, and it fails with a NullPointerException if the module returns
 * null. The checker provider is read on every get(), and no service instance is kept between
 * calls.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.api.DeeplinkRulesService;
import com.telvovik.ipivi.service2.ConditionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DeeplinkRulesServiceFactory implements Factory<DeeplinkRulesService> {
    private final AppModule module;

    private final Provider<ConditionChecker> conditionCheckerProvider;

    public DeeplinkRulesServiceFactory(AppModule module, Provider<ConditionChecker> conditionCheckerProvider) {
        this.module = module;
        this.conditionCheckerProvider = conditionCheckerProvider;
    }

    @Override
    public DeeplinkRulesService get() {
        // The checker is resolved before the module method runs, so if
        // conditionCheckerProvider.get() throws, the exception surfaces here and the module is
        // never called.
        return provideDeeplinkRulesService(module, conditionCheckerProvider.get());
    }

    public static DeeplinkRulesService provideDeeplinkRulesService(AppModule module,
            ConditionChecker conditionCheckerProvider) {
        return Preconditions.checkNotNull(module.provideNetworkMonitor(conditionCheckerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DeeplinkRulesServiceFactory create(AppModule module,
            Provider<ConditionChecker> conditionCheckerProvider) {
        return new DeeplinkRulesServiceFactory(module, conditionCheckerProvider);
    }
}
