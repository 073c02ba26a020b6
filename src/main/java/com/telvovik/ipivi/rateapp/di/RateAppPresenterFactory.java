/*
 * Serves rate-app presenters: get() pulls an AppPreferences and an AnalyticsService from their
 * providers and passes both to the module through a static helper that rejects a null result.
 */
package com.telvovik.ipivi.rateapp.di;

import com.telvovik.ipivi.rateapp.di.RateAppModule;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.rateapp.RateAppPresenter;
import com.telvovik.ipivi.usecase.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RateAppPresenterFactory implements Factory<RateAppPresenter> {
  private final RateAppModule module;

  private final Provider<AppPreferences> useCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The module and both providers are held as given; none is invoked until get().
   */
  public RateAppPresenterFactory(RateAppModule module, Provider<AppPreferences> useCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RateAppPresenter get() {
    // The use case is fetched before the analytics service, matching the module's parameter order;
    // each call asks both providers again.
    return proxyProvideRateAppPresenter(module, useCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static RateAppPresenterFactory create(RateAppModule module,
      Provider<AppPreferences> useCaseProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new RateAppPresenterFactory(module, useCaseProvider, analyticsServiceProvider);
  }

  public static RateAppPresenter proxyProvideRateAppPresenter(RateAppModule instance,
      AppPreferences rateAppUseCase, AnalyticsService analyticsService) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRateAppPresenter(rateAppUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
