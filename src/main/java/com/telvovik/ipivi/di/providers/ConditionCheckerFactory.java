/*
 * Supplies a ConditionChecker from AppModule.provideInternetConnectionService, which takes no
 * arguments here, and turns a null result into a NullPointerException.
 * DeeplinkRulesServiceFactory, MessengerRestServiceFactory and UseCaseFactory each take a
 * ConditionChecker through a Provider.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.service2.ConditionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ConditionCheckerFactory implements Factory<ConditionChecker> {
    private final AppModule module;

    public ConditionCheckerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConditionChecker get() {
        return provideConditionChecker(module);
    }

    public static ConditionChecker provideConditionChecker(AppModule module) {
        return Preconditions.checkNotNull(module.provideInternetConnectionService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ConditionCheckerFactory create(AppModule module) {
        return new ConditionCheckerFactory(module);
    }
}
