/*
 * Supplies ProfilePresenter instances by resolving a use-case provider and an analytics provider
 * and passing both to ProfileModule.provideProfilePresenter. Providers are read on every get, not
 * at construction, and a null from the module becomes a NullPointerException with a fixed message.
 */
package com.telvovik.ipivi.profile.di;

import com.telvovik.ipivi.profile.di.ProfileModule;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.profile.ProfilePresenter;
import com.telvovik.ipivi.usecase.UserCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<UserCategoryUseCase> profileUseCase;

  private final Provider<AnalyticsService> analyticsService;

  public ProvideProfilePresenterFactory(ProfileModule module,
      Provider<UserCategoryUseCase> profileUseCase,
      Provider<AnalyticsService> analyticsService) {
    this.module = module;
    this.profileUseCase = profileUseCase;
    this.analyticsService = analyticsService;
  }

  @Override
  public ProfilePresenter get() {
    // The use-case provider is read before the analytics provider, matching the order of the
    // module method's parameters.
    return proxyProvideProfilePresenter(module, profileUseCase.get(), analyticsService.get());
  }

  public static ProvideProfilePresenterFactory create(ProfileModule module,
      Provider<UserCategoryUseCase> profileUseCase,
      Provider<AnalyticsService> analyticsService) {
    return new ProvideProfilePresenterFactory(module, profileUseCase, analyticsService);
  }

  /**
   * Callers that already hold both dependencies can use this directly and still get the null
   * check.
   */
  public static ProfilePresenter proxyProvideProfilePresenter(ProfileModule instance,
      UserCategoryUseCase profileUseCase, AnalyticsService analyticsService) {
    return Preconditions.checkNotNull(
        instance.provideProfilePresenter(profileUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
