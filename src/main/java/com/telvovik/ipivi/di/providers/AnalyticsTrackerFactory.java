/*
 * Supplies the AnalyticsService binding. get() resolves the Firebase tracker, the Facebook tracker
 * and the AuthRepository from their providers. AppModule.provideAnalyticsTracker then combines
 * them into one AnalyticsServiceImpl. Callers that already hold the three objects can use the
 * static provideAnalyticsTracker and skip the providers, while create() builds the factory from
 * providers when the graph is wired.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.analytics.FacebookAnalytics;
import com.telvovik.ipivi.analytics.FirebaseEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsService> {
  private final AppModule module;

  private final Provider<FirebaseEventTracker> firebaseAnalyticsProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public AnalyticsTrackerFactory(AppModule module,
      Provider<FirebaseEventTracker> firebaseAnalyticsProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  @Override
  public AnalyticsService get() {
    // Java evaluates the arguments left to right, so the Firebase, Facebook and session providers
    // are each asked once per get() in that order. If one of them throws, the providers after it
    // are not asked.
    return provideAnalyticsTracker(module, firebaseAnalyticsProvider.get(), facebookAnalyticsProvider.get(), sessionKeeperServiceProvider.get());
  }

  public static AnalyticsService provideAnalyticsTracker(AppModule module,
      FirebaseEventTracker firebaseAnalytics, FacebookAnalytics facebookAnalytics,
      AuthRepository sessionKeeperService) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideAnalyticsTracker(firebaseAnalytics, facebookAnalytics, sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      Provider<FirebaseEventTracker> firebaseAnalyticsProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new AnalyticsTrackerFactory(module, firebaseAnalyticsProvider, facebookAnalyticsProvider, sessionKeeperServiceProvider);
  }
}
