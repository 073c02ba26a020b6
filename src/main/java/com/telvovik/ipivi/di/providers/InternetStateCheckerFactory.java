/*
 * Supplies GeocodeService by resolving a ConditionChecker and passing it to
 * AppModule.provideInternetStateChecker. That method delegates to GeocodeService's companion
 * createService, and the result is null-checked before it is returned.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.api.GeocodeService;
import com.telvovik.ipivi.service2.ConditionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InternetStateCheckerFactory implements Factory<GeocodeService> {
  private final AppModule module;

  private final Provider<ConditionChecker> internetConnectionServiceProvider;

  public InternetStateCheckerFactory(AppModule module,
      Provider<ConditionChecker> internetConnectionServiceProvider) {
    this.module = module;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
  }

  @Override
  public GeocodeService get() {
    // The checker provider is asked on every get(), so this factory keeps no instance of its own.
    return provideInternetStateChecker(module, internetConnectionServiceProvider.get());
  }

  public static GeocodeService provideInternetStateChecker(AppModule module,
      ConditionChecker internetConnectionService) {
    // If createService returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInternetStateChecker(internetConnectionService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InternetStateCheckerFactory create(AppModule module,
      Provider<ConditionChecker> internetConnectionServiceProvider) {
    return new InternetStateCheckerFactory(module, internetConnectionServiceProvider);
  }
}
