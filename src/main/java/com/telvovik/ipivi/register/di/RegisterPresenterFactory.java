/*
 * Serves registration presenters: get() pulls an AuthUseCase and an AnalyticsService from their
 * providers and routes them through a static helper that calls the module and rejects null.
 */
package com.telvovik.ipivi.register.di;

import com.telvovik.ipivi.register.di.RegisterModule;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.register.RegisterPresenter;
import com.telvovik.ipivi.usecase.AuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final RegisterModule module;

  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores its arguments; no provider is called at construction time.
   */
  public RegisterPresenterFactory(RegisterModule module, Provider<AuthUseCase> useCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Both providers are read on every call, use case first, matching provideRegisterPresenter's
    // parameters.
    return proxyProvideRegisterPresenter(module, useCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static RegisterPresenterFactory create(RegisterModule module,
      Provider<AuthUseCase> useCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new RegisterPresenterFactory(module, useCaseProvider, analyticsServiceProvider);
  }

  public static RegisterPresenter proxyProvideRegisterPresenter(RegisterModule instance,
      AuthUseCase authUseCase, AnalyticsService analyticsService) {
    // A null presenter from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideRegisterPresenter(authUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
