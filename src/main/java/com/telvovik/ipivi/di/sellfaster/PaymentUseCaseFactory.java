/*
 * Supplies PaymentUseCase objects by resolving five dependencies from their providers and handing
 * them to SellFasterModule.providePaymentUseCase. Two unrelated types share the name
 * SettingsRepository, so the service2 one is written out in full everywhere it appears. The
 * constructor and create() only store providers, so nothing is resolved until get() is called.
 */
package com.telvovik.ipivi.di.sellfaster;

import android.app.Application;

import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
  private final SellFasterModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the SettingsRepository from the repository package, which is not the service2 type
   * held below.
   */
  private final Provider<SettingsRepository> systemRepositoryProvider;

  /**
   * Supplies the PaymentRepository.
   */
  private final Provider<PaymentRepository> serviceRepositoryProvider;

  /**
   * Supplies the AuthRepository.
   */
  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  /**
   * Fully qualified because the name SettingsRepository is already taken by the import of the
   * repository-package type.
   */
  private final Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider;

  public PaymentUseCaseFactory(SellFasterModule module, Provider<Application> applicationProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
  }

  @Override
  public PaymentUseCase get() {
    // The providers are resolved left to right in argument order on every call. If one throws, the
    // later ones are not called and the module is never reached.
    return proxyProvidePaymentUseCase(module, applicationProvider.get(), systemRepositoryProvider.get(), serviceRepositoryProvider.get(), sessionKeeperServiceProvider.get(), settingsAppKeeperServiceProvider.get());
  }

  public static PaymentUseCaseFactory create(SellFasterModule module,
      Provider<Application> applicationProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsAppKeeperServiceProvider) {
    // Only stores the providers, so creating the factory has no side effects.
    return new PaymentUseCaseFactory(module, applicationProvider, systemRepositoryProvider, serviceRepositoryProvider, sessionKeeperServiceProvider, settingsAppKeeperServiceProvider);
  }

  public static PaymentUseCase proxyProvidePaymentUseCase(SellFasterModule instance,
      Application application, SettingsRepository systemRepository,
      PaymentRepository serviceRepository, AuthRepository sessionKeeperService,
      com.telvovik.ipivi.service2.SettingsRepository settingsAppKeeperService) {
    // A null result from the module throws NullPointerException with this message. The module
    // shown always returns a new PaymentUseCaseImpl.
    return Preconditions.checkNotNull(instance.providePaymentUseCase(application, systemRepository, serviceRepository, sessionKeeperService, settingsAppKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
