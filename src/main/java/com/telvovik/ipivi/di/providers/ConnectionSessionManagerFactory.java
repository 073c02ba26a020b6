/*
 * Supplies ApiService. get() pulls a ConditionChecker and an AuthRepository from their providers
 * and passes them to AppModule.provideConnectionSessionManager, which builds the service against
 * the base URL from ApiService's companion. The static helper adds a null check on the result, and
 * create() builds the factory from providers when the graph is wired.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.ConditionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectionSessionManagerFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<ConditionChecker> internetConnectionServiceProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public ConnectionSessionManagerFactory(AppModule module,
      Provider<ConditionChecker> internetConnectionServiceProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  @Override
  public ApiService get() {
    // The connection checker is resolved first, then the session repository, on every call.
    // Neither is cached here.
    return provideConnectionSessionManager(module, internetConnectionServiceProvider.get(), sessionKeeperServiceProvider.get());
  }

  public static ApiService provideConnectionSessionManager(AppModule module,
      ConditionChecker internetConnectionService, AuthRepository sessionKeeperService) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConnectionSessionManager(internetConnectionService, sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConnectionSessionManagerFactory create(AppModule module,
      Provider<ConditionChecker> internetConnectionServiceProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new ConnectionSessionManagerFactory(module, internetConnectionServiceProvider, sessionKeeperServiceProvider);
  }
}
