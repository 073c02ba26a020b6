/*
 * Supplies ShareAppBasePresenter objects by resolving a ShareAppUseCase and an AnalyticsService
 * and passing them to ShareAppModule.provideShareAppPresenter. Every get repeats both lookups and
 * the module call, so no presenter is cached here. A null result throws a NullPointerException.
 */
package com.telvovik.ipivi.di.shareapp;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.shareapp.ShareAppBasePresenter;
import com.telvovik.ipivi.usecase.ShareAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareAppPresenterFactory implements Factory<ShareAppBasePresenter> {
  private final ShareAppModule module;

  private final Provider<ShareAppUseCase> shareAppUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ShareAppPresenterFactory(ShareAppModule module,
      Provider<ShareAppUseCase> shareAppUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.shareAppUseCaseProvider = shareAppUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static ShareAppPresenterFactory create(ShareAppModule module,
      Provider<ShareAppUseCase> shareAppUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ShareAppPresenterFactory(module, shareAppUseCaseProvider, analyticsServiceProvider);
  }

  /**
   * Arguments go in the module's order, use case then analytics. This method adds only the
   * non-null check.
   */
  public static ShareAppBasePresenter provideShareAppPresenter(ShareAppModule instance,
      ShareAppUseCase shareAppUseCase, AnalyticsService analyticsService) {
    return Preconditions.checkNotNull(instance.provideShareAppPresenter(shareAppUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShareAppBasePresenter get() {
    // If shareAppUseCaseProvider is a ShareAppUseCaseFactory, each presenter request also builds a
    // fresh use case.
    return provideShareAppPresenter(module, shareAppUseCaseProvider.get(), analyticsServiceProvider.get());
  }
}
