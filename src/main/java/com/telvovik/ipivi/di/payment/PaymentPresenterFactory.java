/*
 * Supplies PaymentCardPresenter instances through Dagger's Factory interface. get resolves a
 * PaymentUseCase and an AnalyticsService from the two stored providers, then calls
 * PaymentModule.providePaymentPresenter through the static proxy, which rejects a null result.
 * create and the public constructor do the same thing.
 */
package com.telvovik.ipivi.di.payment;

import com.telvovik.ipivi.di.payment.PaymentModule;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.payment_card.PaymentCardPresenter;
import com.telvovik.ipivi.usecase.PaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentCardPresenter> {
  private final PaymentModule module;

  /**
   * Source of the use case, usually backed by PaymentUseCaseFactory.
   */
  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PaymentPresenterFactory(
      PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PaymentCardPresenter get() {
    // Java evaluates arguments left to right, so the use case provider is called before the
    // analytics provider on every get.
    return proxyProvidePaymentPresenter(
        module, paymentUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static PaymentPresenterFactory create(
      PaymentModule module,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Only stores the module and providers; nothing is resolved until get is called.
    return new PaymentPresenterFactory(module, paymentUseCaseProvider, analyticsServiceProvider);
  }

  /** Proxies to invoke {@code module.providePaymentPresenter} outside of this {@link Factory}. */
  public static PaymentCardPresenter proxyProvidePaymentPresenter(
      PaymentModule instance,
      PaymentUseCase paymentUseCase,
      AnalyticsService analyticsService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePaymentPresenter(paymentUseCase, analyticsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
