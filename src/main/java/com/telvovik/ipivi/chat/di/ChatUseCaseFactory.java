/*
 * Supplies DialogInteractor instances by reading five repository and session providers and handing
 * the values to ChatModule.provideChatUseCase. Construction only stores the module and providers;
 * the work happens in get, which resolves every provider on each call, so each call yields an
 * object built from the dependencies current at that moment. The static create and proxy methods
 * mirror the constructor and get, letting callers build the factory or run the module method
 * directly with the same null check on the result.
 */
package com.telvovik.ipivi.chat.di;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.repository.MessengerRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.DialogInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatUseCaseFactory implements Factory<DialogInteractor> {
  private final ChatModule module;

  /**
   * Field names follow the module's argument names rather than the types they provide; for
   * example, sessionKeeperService holds an AuthRepository provider.
   */
  private final Provider<MessengerRepository> chatRepository;

  private final Provider<AdRepository> adRepository;

  private final Provider<DialogRepository> dialogsRepository;

  private final Provider<AuthRepository> sessionKeeperService;

  private final Provider<BlockedUserRepository> userDialogsRepository;

  public ChatUseCaseFactory(ChatModule module, Provider<MessengerRepository> chatRepository,
      Provider<AdRepository> adRepository, Provider<DialogRepository> dialogsRepository,
      Provider<AuthRepository> sessionKeeperService,
      Provider<BlockedUserRepository> userDialogsRepository) {
    this.module = module;
    this.chatRepository = chatRepository;
    this.adRepository = adRepository;
    this.dialogsRepository = dialogsRepository;
    this.sessionKeeperService = sessionKeeperService;
    this.userDialogsRepository = userDialogsRepository;
  }

  @Override
  public DialogInteractor get() {
    // Providers are read left to right; if one of them throws, the later ones are not called and
    // no interactor is built.
    return proxyProvideChatUseCase(module, chatRepository.get(), adRepository.get(), dialogsRepository.get(), sessionKeeperService.get(), userDialogsRepository.get());
  }

  public static ChatUseCaseFactory create(ChatModule module,
      Provider<MessengerRepository> chatRepository, Provider<AdRepository> adRepository,
      Provider<DialogRepository> dialogsRepository, Provider<AuthRepository> sessionKeeperService,
      Provider<BlockedUserRepository> userDialogsRepository) {
    return new ChatUseCaseFactory(module, chatRepository, adRepository, dialogsRepository, sessionKeeperService, userDialogsRepository);
  }

  public static DialogInteractor proxyProvideChatUseCase(ChatModule instance,
      MessengerRepository chatRepository, AdRepository adRepository,
      DialogRepository dialogsRepository, AuthRepository sessionKeeperService,
      BlockedUserRepository userDialogsRepository) {
    return Preconditions.checkNotNull(
        instance.provideChatUseCase(chatRepository, adRepository, dialogsRepository, sessionKeeperService, userDialogsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
