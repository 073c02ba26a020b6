/*
 * Produces a ChatUseCase on each get() call. It reads its three Providers in the order messenger
 * repository, message sender, auth repository, and hands the values to
 * ChatModule.provideChatUseCase. That module method constructs a new ChatInteractor, so every
 * get() yields a separate use case even when the providers return shared dependencies. The static
 * proxy method performs the same provision with values the caller already has.
 */
package com.telvovik.ipivi.di.chat;

import com.telvovik.ipivi.repository.MessageSender;
import com.telvovik.ipivi.repository.MessengerRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.ChatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatUseCaseFactory implements Factory<ChatUseCase> {
    private final ChatModule module;
    private final Provider<MessengerRepository> chatRepositoryProvider;
    private final Provider<MessageSender> quickContactRepositoryProvider;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;

    public ChatUseCaseFactory(ChatModule module, Provider<MessengerRepository> chatRepositoryProvider, Provider<MessageSender> quickContactRepositoryProvider, Provider<AuthRepository> sessionKeeperServiceProvider) {
        this.module = module;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.quickContactRepositoryProvider = quickContactRepositoryProvider;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    }

    public static ChatUseCaseFactory create(ChatModule module, Provider<MessengerRepository> chatRepositoryProvider, Provider<MessageSender> quickContactRepositoryProvider, Provider<AuthRepository> sessionKeeperServiceProvider) {
        return new ChatUseCaseFactory(module, chatRepositoryProvider, quickContactRepositoryProvider, sessionKeeperServiceProvider);
    }

    /**
     * The argument order matches provideChatUseCase. The three parameters have distinct types, so
     * swapping two of them fails to compile instead of silently miswiring. A null result throws
     * NullPointerException.
     */
    public static ChatUseCase proxyProvideChatUseCase(ChatModule module, MessengerRepository chatRepository, MessageSender quickContactRepository, AuthRepository sessionKeeperService) {
        ChatUseCase result = module.provideChatUseCase(chatRepository, quickContactRepository, sessionKeeperService);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public ChatUseCase get() {
        return proxyProvideChatUseCase(this.module, this.chatRepositoryProvider.get(), this.quickContactRepositoryProvider.get(), this.sessionKeeperServiceProvider.get());
    }
}
