/*
 * Supplies SettingsPresenter instances through Dagger's Factory interface. It stores the
 * SettingsModule together with providers for the page-list use case, the FCM token use case and
 * analytics. get resolves all three and passes them to the static proxy. The proxy calls
 * provideSettingsPresenter and rejects a null result.
 */
package com.telvovik.ipivi.di.settings;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.ui.settings.SettingsPresenter;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  /**
   * Resolves the PageListUseCase that the presenter receives as its first argument.
   */
  private final Provider<PageListUseCase> settingsUseCaseProvider;

  /**
   * Resolves the FcmTokenUseCase that the presenter receives as its second argument.
   */
  private final Provider<FcmTokenUseCase> firebaseUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SettingsPresenter_Factory(
      SettingsModule module,
      Provider<PageListUseCase> settingsUseCaseProvider,
      Provider<FcmTokenUseCase> firebaseUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers are called in order (page list, FCM token, analytics) on each get, so each call
    // yields a new presenter instance.
    return proxyProvideSettingsPresenter(
        module, settingsUseCaseProvider.get(), firebaseUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static SettingsPresenter_Factory create(
      SettingsModule module,
      Provider<PageListUseCase> settingsUseCaseProvider,
      Provider<FcmTokenUseCase> firebaseUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Static entry point that only forwards to the constructor; no provider is called until get
    // runs.
    return new SettingsPresenter_Factory(
        module, settingsUseCaseProvider, firebaseUseCaseProvider, analyticsServiceProvider);
  }

  public static SettingsPresenter proxyProvideSettingsPresenter(
      SettingsModule instance, PageListUseCase settingsUseCase, FcmTokenUseCase firebaseUseCase,
      AnalyticsService analyticsService) {
    // A null from provideSettingsPresenter makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideSettingsPresenter(settingsUseCase, firebaseUseCase,analyticsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
