/*
 * Supplies BasePresenter objects on demand. It pulls a UserProfileService, a socket client, a
 * login signal and analytics from four providers and passes them to
 * NavigationModule.provideNavigator. Because a NavigationUseCaseFactory is itself a Provider of
 * UserProfileService, one can fill the first slot. That chains the two factories so that each
 * presenter request also builds a fresh use case.
 */
package com.telvovik.ipivi.di.navigation;

import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.navigation.BasePresenter;
import com.telvovik.ipivi.usecase.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<BasePresenter> {
  private final NavigationModule module;

  /**
   * This slot accepts any Provider of UserProfileService; a NavigationUseCaseFactory fits it by
   * type.
   */
  private final Provider<UserProfileService> navigationUseCaseProvider;

  private final Provider<CentrifugeClient> webSocketServiceProvider;

  private final Provider<LoginSignal> unreadCounterServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public NavigatorFactory(NavigationModule module,
      Provider<UserProfileService> navigationUseCaseProvider,
      Provider<CentrifugeClient> webSocketServiceProvider,
      Provider<LoginSignal> unreadCounterServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.unreadCounterServiceProvider = unreadCounterServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BasePresenter get() {
    // The four providers are read in parameter order, each once per call; if any of them throws,
    // the later ones and the module are skipped. A null presenter from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNavigator(
            navigationUseCaseProvider.get(),
            webSocketServiceProvider.get(),
            unreadCounterServiceProvider.get(),
            analyticsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain wrapper around the constructor, with the providers in the same order.
   */
  public static NavigatorFactory create(NavigationModule module,
      Provider<UserProfileService> navigationUseCaseProvider,
      Provider<CentrifugeClient> webSocketServiceProvider,
      Provider<LoginSignal> unreadCounterServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new NavigatorFactory(
        module,
        navigationUseCaseProvider,
        webSocketServiceProvider,
        unreadCounterServiceProvider,
        analyticsServiceProvider);
  }

  /** Proxies {@link NavigationModule#provideNavigator}. */
  public static BasePresenter provideNavigator(NavigationModule instance,
      UserProfileService navigationUseCase,
      CentrifugeClient webSocketService,
      LoginSignal unreadCounterService,
      AnalyticsService analyticsService) {
    // The caller passes the four dependencies directly, bypassing the providers; the null check on
    // the result is the same as in get.
    return Preconditions.checkNotNull(
        instance.provideNavigator(
            navigationUseCase, webSocketService, unreadCounterService, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
