/*
 * Supplies DialogsUseCase objects by passing a BlockedUserRepository, a DialogRepository and an
 * AuthRepository from their providers to ShowAdModule.provideDialogsUseCase. create captures the
 * module and providers once. Every get resolves all three providers afresh and calls the module
 * again, with no caching in this class. A null from the module becomes a NullPointerException
 * instead of a return value.
 */
package com.telvovik.ipivi.di.chat2;

import com.telvovik.ipivi.di.showad.ShowAdModule;

import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.DialogsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogsUseCaseFactory implements Factory<DialogsUseCase> {
  private final ShowAdModule module;

  /**
   * Feeds the BlockedUserRepository that goes first into the module method, ahead of the
   * DialogRepository.
   */
  private final Provider<BlockedUserRepository> userDialogsRepositoryProvider;

  private final Provider<DialogRepository> dialogsRepositoryProvider;

  private final Provider<AuthRepository> sessionKeeperServiceProvider;

  public DialogsUseCaseFactory(ShowAdModule module,
      Provider<BlockedUserRepository> userDialogsRepositoryProvider,
      Provider<DialogRepository> dialogsRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    this.module = module;
    this.userDialogsRepositoryProvider = userDialogsRepositoryProvider;
    this.dialogsRepositoryProvider = dialogsRepositoryProvider;
    this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
  }

  public static DialogsUseCaseFactory create(ShowAdModule module,
      Provider<BlockedUserRepository> userDialogsRepositoryProvider,
      Provider<DialogRepository> dialogsRepositoryProvider,
      Provider<AuthRepository> sessionKeeperServiceProvider) {
    return new DialogsUseCaseFactory(module, userDialogsRepositoryProvider, dialogsRepositoryProvider, sessionKeeperServiceProvider);
  }

  public static DialogsUseCase provideDialogsUseCase(ShowAdModule instance,
      BlockedUserRepository userDialogsRepository, DialogRepository dialogsRepository,
      AuthRepository sessionKeeperService) {
    // The argument order mirrors the module method: blocked-user source, then dialog source, then
    // auth source. The non-null check is the only logic added on top of the module call.
    return Preconditions.checkNotNull(instance.provideDialogsUseCase(userDialogsRepository, dialogsRepository, sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogsUseCase get() {
    // Each call asks all three providers again, so a new use case is built per request unless the
    // module or providers reuse one.
    return provideDialogsUseCase(module, userDialogsRepositoryProvider.get(), dialogsRepositoryProvider.get(), sessionKeeperServiceProvider.get());
  }
}
