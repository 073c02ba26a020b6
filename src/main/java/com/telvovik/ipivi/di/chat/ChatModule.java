/*
 * Holds the chat feature's provision methods. provideChatUseCase wires the messenger repository,
 * message sender and auth repository into a ChatInteractor. provideChatFeature wraps a ChatUseCase
 * and an AnalyticsService in a QuickContactPresenterImpl. Neither method caches, so each call
 * returns a new object.
 */
package com.telvovik.ipivi.di.chat;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.repository.MessageSender;
import com.telvovik.ipivi.repository.MessengerRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.presenter.view.QuickContactPresenter;
import com.telvovik.ipivi.presenter.view.QuickContactPresenterImpl;
import com.telvovik.ipivi.usecase.ChatInteractor;
import com.telvovik.ipivi.usecase.ChatUseCase;

public final class ChatModule {

    public ChatModule() {
    }

    public final ChatUseCase provideChatUseCase(MessengerRepository chatRepository, MessageSender quickContactRepository, AuthRepository sessionKeeperService) {
        return new ChatInteractor(chatRepository, quickContactRepository, sessionKeeperService);
    }

    public final QuickContactPresenter provideChatFeature(ChatUseCase useCase, AnalyticsService analyticsService) {
        return new QuickContactPresenterImpl(useCase, analyticsService);
    }
}
