/*
 * Dagger factory for UserProfilePresenter. Each get() resolves a ProfileInteractor, an
 * AuthRepository and an AnalyticsService from their providers. It passes them to
 * UserProfileModule.createUserProfilePresenter, which builds a UserProfilePresenterImpl. create
 * builds the factory, and the static provideUserProfilePresenter runs the module call directly for
 * callers that already hold the three instances.
 */
package com.telvovik.ipivi.di.userprofile;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.user_profile.UserProfilePresenter;
import com.telvovik.ipivi.usecase.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesUserProfilePresenterFactory implements Factory<UserProfilePresenter> {
  private final UserProfileModule module;

  private final Provider<ProfileInteractor> userProfileUseCaseProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ProvidesUserProfilePresenterFactory(UserProfileModule module,
      Provider<ProfileInteractor> userProfileUseCaseProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UserProfilePresenter get() {
    // The ProfileInteractor comes from its own provider, which can be
    // ProvidesUserProfileUseCaseFactory; this class keeps no instance, so each get() builds a new
    // presenter.
    return provideUserProfilePresenter(module, userProfileUseCaseProvider.get(), sessionKeeperServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static ProvidesUserProfilePresenterFactory create(UserProfileModule module,
      Provider<ProfileInteractor> userProfileUseCaseProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ProvidesUserProfilePresenterFactory(module, userProfileUseCaseProvider, sessionKeeperServiceProvider, analyticsServiceProvider);
  }

  public static UserProfilePresenter provideUserProfilePresenter(UserProfileModule module,
      ProfileInteractor userProfileUseCase, AuthRepository sessionKeeperService,
      AnalyticsService analyticsService) {
    // Argument order follows the module method: use case, session repository, analytics service.
    UserProfilePresenter presenter = module.createUserProfilePresenter(userProfileUseCase, sessionKeeperService, analyticsService);
    // Throws a NullPointerException with this message if the module returns null, so a null
    // presenter is never injected.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
