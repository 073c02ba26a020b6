/*
 * Produces a SplashPresenter from a SplashModule and providers for a SplashUseCase, an
 * AdInteractor and an AnalyticsService. get resolves the three providers and hands them to the
 * static provideSplashPresenter, which calls the module and rejects a null result. Because the
 * module uses new, every get yields a separate presenter.
 */
package com.telvovik.ipivi.di.splash;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.splash.SplashPresenter;
import com.telvovik.ipivi.usecase.AdInteractor;
import com.telvovik.ipivi.usecase.SplashUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<SplashUseCase> splashUseCaseProvider;

  private final Provider<AdInteractor> mainUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SplashPresenterFactory(
      SplashModule module,
      Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AdInteractor> mainUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.splashUseCaseProvider = splashUseCaseProvider;
    this.mainUseCaseProvider = mainUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    // The splash use case, then the AdInteractor, then analytics are resolved on each call, and
    // none of them is kept here.
    return provideSplashPresenter(
        module,
        splashUseCaseProvider.get(),
        mainUseCaseProvider.get(),
        analyticsServiceProvider.get());
  }

  /**
   * Returns a new factory, equivalent to calling the constructor; no provider is queried yet.
   */
  public static SplashPresenterFactory create(
      SplashModule module,
      Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AdInteractor> mainUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SplashPresenterFactory(
        module, splashUseCaseProvider, mainUseCaseProvider, analyticsServiceProvider);
  }

  public static SplashPresenter provideSplashPresenter(
      SplashModule module,
      SplashUseCase splashUseCase,
      AdInteractor mainUseCase,
      AnalyticsService analyticsService) {
    // A null module result is replaced by NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSplashPresenter(splashUseCase, mainUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
