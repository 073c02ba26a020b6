/*
 * Produces a PaymentUseCase from a MyAdsModule and five providers: application, system repository,
 * payment repository, auth repository and the service2 settings repository. The constructor only
 * stores the providers. get resolves all five and passes them through the static
 * providePaymentUseCase, which delegates to the module and fails fast on a null result. Because
 * MyAdsModule.providePaymentUseCase constructs with new, each get yields a separate instance.
 */
package com.telvovik.ipivi.di.myads;

import android.app.Application;

import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.PaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
  private final MyAdsModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the SystemRepository that the module casts to the repository-package
   * SettingsRepository before handing it to PaymentUseCaseImpl.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<PaymentRepository> serviceRepositoryProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  /**
   * The service2 SettingsRepository, a different type from the repository-package
   * SettingsRepository the module casts to.
   */
  private final Provider<SettingsRepository>
      settingsAppKeeperServiceProvider;

  public PaymentUseCaseFactory(
      MyAdsModule module,
      Provider<Application> applicationProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<SettingsRepository>
          settingsAppKeeperServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
  }

  @Override
  public PaymentUseCase get() {
    // The five providers are queried left to right on every call, and none of their results is
    // stored here.
    return providePaymentUseCase(
        module,
        applicationProvider.get(),
        systemRepositoryProvider.get(),
        serviceRepositoryProvider.get(),
        sessionKeeperServiceProvider.get(),
        settingsAppKeeperServiceProvider.get());
  }

  public static PaymentUseCaseFactory create(
      MyAdsModule module,
      Provider<Application> applicationProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<SettingsRepository>
          settingsAppKeeperServiceProvider) {
    // Stores the same providers as the constructor and calls none of them.
    return new PaymentUseCaseFactory(
        module,
        applicationProvider,
        systemRepositoryProvider,
        serviceRepositoryProvider,
        sessionKeeperServiceProvider,
        settingsAppKeeperServiceProvider);
  }

  public static PaymentUseCase providePaymentUseCase(
      MyAdsModule module,
      Application application,
      SystemRepository systemRepository,
      PaymentRepository serviceRepository,
      AuthRepository sessionKeeperService,
      SettingsRepository settingsAppKeeperService) {
    // Throws NullPointerException with this message if the module returns null; arguments follow
    // the module method's parameter order.
    return Preconditions.checkNotNull(module.providePaymentUseCase(application, systemRepository, serviceRepository, sessionKeeperService, settingsAppKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
