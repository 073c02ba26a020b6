/*
 * Supplies SellFasterBasePresenter objects by resolving four dependencies and calling
 * SellFasterModule.provideSellFasterPresenter. Two of these dependencies are the outputs of the
 * use case factories: one provider yields a SellFasterService and one yields a PaymentUseCase.
 * Getting a presenter can therefore build both use cases and their repositories first.
 */
package com.telvovik.ipivi.di.sellfaster;

import android.app.Application;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.sell_faster.SellFasterBasePresenter;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.usecase.SellFasterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SellFasterPresenterFactory implements Factory<SellFasterBasePresenter> {
  private final SellFasterModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the analytics service given to the presenter.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Supplies the SellFasterService use case, which SellFasterUseCaseFactory can provide.
   */
  private final Provider<SellFasterService> sellFasterUseCaseProvider;

  /**
   * Supplies the PaymentUseCase, which PaymentUseCaseFactory can provide.
   */
  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  public SellFasterPresenterFactory(SellFasterModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SellFasterService> sellFasterUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sellFasterUseCaseProvider = sellFasterUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  @Override
  public SellFasterBasePresenter get() {
    // Resolves the four providers left to right on each call, so a failure in the analytics
    // provider stops the call before any use case is built.
    return proxyProvideSellFasterPresenter(module, applicationProvider.get(), analyticsServiceProvider.get(), sellFasterUseCaseProvider.get(), paymentUseCaseProvider.get());
  }

  public static SellFasterPresenterFactory create(SellFasterModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SellFasterService> sellFasterUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    // Only stores the providers, so no dependency is resolved here.
    return new SellFasterPresenterFactory(module, applicationProvider, analyticsServiceProvider, sellFasterUseCaseProvider, paymentUseCaseProvider);
  }

  public static SellFasterBasePresenter proxyProvideSellFasterPresenter(SellFasterModule instance,
      Application application, AnalyticsService analyticsService,
      SellFasterService sellFasterUseCase, PaymentUseCase paymentUseCase) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSellFasterPresenter(application, analyticsService, sellFasterUseCase, paymentUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
