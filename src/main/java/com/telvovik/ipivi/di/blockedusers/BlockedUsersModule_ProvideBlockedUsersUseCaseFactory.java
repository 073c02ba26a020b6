/*
 * A Factory for the DialogsUseCase of the blocked users tab. It keeps the module plus providers
 * for the dialog, blocked user and auth repositories. get() pulls one value from each provider in
 * that order and hands them to the static provide method, which delegates to BlockedUsersModule
 * and rejects a null result. The static method can also be called directly with dependencies that
 * are already built.
 */
package com.telvovik.ipivi.di.blockedusers;

import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.DialogsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlockedUsersModule_ProvideBlockedUsersUseCaseFactory implements Factory<DialogsUseCase> {
  private final BlockedUsersModule module;

  private final Provider<DialogRepository> dialogsRepositoryProvider;

  private final Provider<BlockedUserRepository> userDialogsRepositoryProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  /**
   * The constructor only stores its arguments; no provider is called until get().
   */
  public BlockedUsersModule_ProvideBlockedUsersUseCaseFactory(BlockedUsersModule module,
      Provider<DialogRepository> dialogsRepositoryProvider,
      Provider<BlockedUserRepository> userDialogsRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.dialogsRepositoryProvider = dialogsRepositoryProvider;
    this.userDialogsRepositoryProvider = userDialogsRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  @Override
  public DialogsUseCase get() {
    // Arguments go in the module method's order (dialog, blocked user, auth); the module then
    // reorders the two repositories for DialogsUseCaseImpl.
    return provideBlockedUsersUseCase(module, dialogsRepositoryProvider.get(), userDialogsRepositoryProvider.get(), sessionKeeperServiceProvider.get());
  }

  public static BlockedUsersModule_ProvideBlockedUsersUseCaseFactory create(BlockedUsersModule module,
      Provider<DialogRepository> dialogsRepositoryProvider,
      Provider<BlockedUserRepository> userDialogsRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new BlockedUsersModule_ProvideBlockedUsersUseCaseFactory(module, dialogsRepositoryProvider, userDialogsRepositoryProvider, sessionKeeperServiceProvider);
  }

  public static DialogsUseCase provideBlockedUsersUseCase(BlockedUsersModule instance,
      DialogRepository dialogsRepository, BlockedUserRepository userDialogsRepository,
      AuthRepository sessionKeeperService) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideBlockedUsersUseCase(dialogsRepository, userDialogsRepository, sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
