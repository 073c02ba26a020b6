/*
 * Dagger factory for the password recovery presenter. get fetches the use case and then the
 * analytics service from their providers, and has the module build a new
 * PasswordRecoveryPresenterImpl from them.
 */
package com.telvovik.ipivi.di.passwordrecovery;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryPresenter;
import com.telvovik.ipivi.usecase.PasswordRecoveryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordRecoveryModule_ProvidePresenterFactory implements Factory<PasswordRecoveryPresenter> {
  private final PasswordRecoveryModule module;

  private final Provider<PasswordRecoveryUseCase> useCaseProvider;

  /**
   * Supplies the AnalyticsService given to the presenter as its second argument.
   */
  private final Provider<AnalyticsService> analyticsProvider;

  public PasswordRecoveryModule_ProvidePresenterFactory(PasswordRecoveryModule module,
      Provider<PasswordRecoveryUseCase> useCaseProvider,
      Provider<AnalyticsService> analyticsProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PasswordRecoveryPresenter get() {
    // Both providers are resolved on each call, so nothing is cached between presenters.
    return proxyProvidePresenter(module, useCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Does the same as the constructor; neither provider is called until get runs.
   */
  public static PasswordRecoveryModule_ProvidePresenterFactory create(
      PasswordRecoveryModule module, Provider<PasswordRecoveryUseCase> useCaseProvider,
      Provider<AnalyticsService> analyticsProvider) {
    return new PasswordRecoveryModule_ProvidePresenterFactory(module, useCaseProvider, analyticsProvider);
  }

  public static PasswordRecoveryPresenter proxyProvidePresenter(PasswordRecoveryModule instance,
      PasswordRecoveryUseCase passwordRecoveryUseCase, AnalyticsService analyticsService) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providePasswordRecoveryPresenter(passwordRecoveryUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
