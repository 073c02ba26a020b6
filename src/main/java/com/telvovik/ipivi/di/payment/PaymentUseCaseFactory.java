/*
 * Supplies PaymentUseCase instances through Dagger's Factory interface. The factory holds the
 * PaymentModule and one provider for each of its five dependencies. get resolves all five and
 * passes them through the static proxy into PaymentModule.providePaymentUseCase, whose result must
 * not be null. Each provider is called once per get, so sharing any dependency depends on how its
 * provider is scoped.
 */
package com.telvovik.ipivi.di.payment;

import com.telvovik.ipivi.di.payment.PaymentModule;

import android.app.Application;

import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
  private final PaymentModule module;

  /**
   * Provides the Android Application passed to PaymentUseCaseImpl.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Provides the repository-package SettingsRepository, which becomes the module's
   * systemRepository argument.
   */
  private final Provider<SettingsRepository> systemRepositoryProvider;

  private final Provider<PaymentRepository> serviceRepositoryProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  /**
   * Written fully qualified because the imported SettingsRepository name already refers to the
   * repository-package type.
   */
  private final Provider<com.telvovik.ipivi.service2.SettingsRepository>
  settingsKeeperServiceProvider;

  public PaymentUseCaseFactory(
      PaymentModule module,
      Provider<Application> applicationProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsKeeperServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.settingsKeeperServiceProvider = settingsKeeperServiceProvider;
  }

  @Override
  public PaymentUseCase get() {
    // Providers are called left to right in this order, once each per get, and their results go
    // straight to the proxy without checks here.
    return proxyProvidePaymentUseCase(
        module,
        applicationProvider.get(),
        systemRepositoryProvider.get(),
        serviceRepositoryProvider.get(),
        sessionKeeperServiceProvider.get(),
        settingsKeeperServiceProvider.get());
  }

  public static PaymentUseCaseFactory create(
      PaymentModule module,
      Provider<Application> applicationProvider,
      Provider<SettingsRepository> systemRepositoryProvider,
      Provider<PaymentRepository> serviceRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<com.telvovik.ipivi.service2.SettingsRepository> settingsKeeperServiceProvider) {
    // Builds the factory without resolving anything; the providers are first called inside get.
    return new PaymentUseCaseFactory(
        module,
        applicationProvider,
        systemRepositoryProvider,
        serviceRepositoryProvider,
        sessionKeeperServiceProvider,
        settingsKeeperServiceProvider);
  }

  /** Proxies to invoke {@code module.providePaymentUseCase} outside of this {@link Factory}. */
  public static PaymentUseCase proxyProvidePaymentUseCase(
      PaymentModule instance,
      Application application,
      SettingsRepository systemRepository,
      PaymentRepository serviceRepository,
      AuthRepository sessionKeeperService,
      com.telvovik.ipivi.service2.SettingsRepository settingsKeeperService) {
    // The proxy forwards the five values in the module's parameter order and turns a null return
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePaymentUseCase(
            application,
            systemRepository,
            serviceRepository,
            sessionKeeperService,
            settingsKeeperService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
