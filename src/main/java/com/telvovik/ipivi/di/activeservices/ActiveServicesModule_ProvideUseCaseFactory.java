/*
 * Dagger factory for the active services use case. get takes the session and payment repositories
 * from their providers and hands them to the module, which builds a new ActiveServiceUseCaseImpl.
 */
package com.telvovik.ipivi.di.activeservices;

import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.ActiveServiceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActiveServicesModule_ProvideUseCaseFactory implements Factory<ActiveServiceUseCase> {
  private final ActiveServicesModule module;

  private final Provider<AuthRepository> sessionKeeperProvider;

  private final Provider<PaymentRepository> serviceRepositoryProvider;

  public ActiveServicesModule_ProvideUseCaseFactory(ActiveServicesModule module,
      Provider<AuthRepository> sessionKeeperProvider,
      Provider<PaymentRepository> serviceRepositoryProvider) {
    this.module = module;
    this.sessionKeeperProvider = sessionKeeperProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public ActiveServiceUseCase get() {
    // Both providers are queried on every call, session first and then payment, matching the proxy
    // method's parameters.
    return proxyProvideUseCase(module, sessionKeeperProvider.get(), serviceRepositoryProvider.get());
  }

  /**
   * The static create and proxyProvideUseCase methods let wiring code build the factory, or the
   * instance directly, without calling the constructor.
   */
  public static ActiveServicesModule_ProvideUseCaseFactory create(ActiveServicesModule module,
      Provider<AuthRepository> sessionKeeperProvider,
      Provider<PaymentRepository> serviceRepositoryProvider) {
    return new ActiveServicesModule_ProvideUseCaseFactory(module, sessionKeeperProvider, serviceRepositoryProvider);
  }

  public static ActiveServiceUseCase proxyProvideUseCase(ActiveServicesModule instance,
      AuthRepository sessionKeeperService, PaymentRepository serviceRepository) {
    // A null from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.provideActiveServiceUseCase(sessionKeeperService, serviceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
