/*
 * A Factory that builds the blocked users presenter from BlockedUsersModule. It holds the module
 * and one Provider per dependency. Each get() asks both providers for a value and passes them to
 * the static provide method, which calls the module and refuses a null result. create() is the
 * static way to build the factory from the same three arguments.
 */
package com.telvovik.ipivi.di.blockedusers;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;
import com.telvovik.ipivi.usecase.DialogsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlockedUsersModule_ProvideBlockedUsersPresenterFactory implements Factory<BlockedUsersPresenter> {
  private final BlockedUsersModule module;

  private final Provider<DialogsUseCase> blockedUsersUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BlockedUsersModule_ProvideBlockedUsersPresenterFactory(BlockedUsersModule module,
      Provider<DialogsUseCase> blockedUsersUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.blockedUsersUseCaseProvider = blockedUsersUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BlockedUsersPresenter get() {
    // Each call asks the providers anew, and the module builds a new presenter every time, so
    // get() never returns a shared instance.
    return provideBlockedUsersPresenter(module, blockedUsersUseCaseProvider.get(), analyticsServiceProvider.get());
  }

  public static BlockedUsersModule_ProvideBlockedUsersPresenterFactory create(BlockedUsersModule module,
      Provider<DialogsUseCase> blockedUsersUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BlockedUsersModule_ProvideBlockedUsersPresenterFactory(module, blockedUsersUseCaseProvider, analyticsServiceProvider);
  }

  public static BlockedUsersPresenter provideBlockedUsersPresenter(BlockedUsersModule instance,
      DialogsUseCase blockedUsersUseCase, AnalyticsService analyticsService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideBlockedUsersPresenter(blockedUsersUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
