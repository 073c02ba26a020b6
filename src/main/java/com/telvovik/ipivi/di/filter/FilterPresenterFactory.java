/*
 * Adapts FilterModule's presenter method to Dagger's Factory interface. The factory keeps the
 * module and two providers. Each get() pulls a SpecificationUseCase and an AnalyticsService from
 * them and passes both to the module, and the static proxy method rejects a null result.
 */
package com.telvovik.ipivi.di.filter;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.filter.FilterPresenter;
import com.telvovik.ipivi.usecase.SpecificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilterPresenterFactory implements Factory<FilterPresenter> {
  private final FilterModule module;

  private final Provider<SpecificationUseCase> specificationUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FilterPresenterFactory(FilterModule module,
      Provider<SpecificationUseCase> specificationUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.specificationUseCaseProvider = specificationUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Arguments are evaluated left to right, so the use case provider is asked before the analytics
   * provider. Both are asked again on every call, so sharing depends on how they are scoped.
   */
  @Override
  public FilterPresenter get() {
    return proxyProvideFilterPresenter(module, specificationUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static FilterPresenterFactory create(FilterModule module,
      Provider<SpecificationUseCase> specificationUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FilterPresenterFactory(module, specificationUseCaseProvider, analyticsServiceProvider);
  }

  /**
   * This can be called without a factory instance. A null from the module makes checkNotNull throw
   * a NullPointerException with the given message instead of returning null.
   */
  public static FilterPresenter proxyProvideFilterPresenter(FilterModule instance,
      SpecificationUseCase useCase, AnalyticsService analyticsService) {
    return Preconditions.checkNotNull(instance.provideFilterPresenter(useCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
