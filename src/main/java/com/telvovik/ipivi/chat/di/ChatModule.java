/*
 * Builds the chat feature's objects: provideChatUseCase wires five data sources into a
 * DialogInteractorImpl, and provideChatPresenter wraps a DialogInteractor with socket,
 * login-signal and analytics services in a ChatPresenter2. Each method rejects null arguments
 * before constructing, so a missing binding fails at creation rather than later inside the built
 * object. The DialogInteractor type that the first method returns is the type the second method
 * takes, and each call creates a new object.
 */
package com.telvovik.ipivi.chat.di;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.repository.MessengerRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.chat.ChatPresenter;
import com.telvovik.ipivi.ui.chat.ChatPresenter2;
import com.telvovik.ipivi.usecase.DialogInteractor;
import com.telvovik.ipivi.usecase.DialogInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ChatModule {

    /**
     * Arguments pass to DialogInteractorImpl by position, and parameter names such as
     * sessionKeeperService and userDialogsRepository differ from their types, so the order must
     * stay aligned with that constructor.
     */
    public final DialogInteractor provideChatUseCase(MessengerRepository chatRepository, AdRepository adRepository, DialogRepository dialogsRepository, AuthRepository sessionKeeperService, BlockedUserRepository userDialogsRepository) {
        Intrinsics.checkParameterIsNotNull(chatRepository, "chatRepository");
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        Intrinsics.checkParameterIsNotNull(dialogsRepository, "dialogsRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userDialogsRepository, "userDialogsRepository");
        return new DialogInteractorImpl(chatRepository, adRepository, dialogsRepository, sessionKeeperService, userDialogsRepository);
    }

    /**
     * The declared return type is ChatPresenter, so callers of this method see only the interface
     * even though a ChatPresenter2 is built.
     */
    public final ChatPresenter provideChatPresenter(DialogInteractor chatUseCase, CentrifugeClient webSocketService, LoginSignal unreadCounterService, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(chatUseCase, "chatUseCase");
        Intrinsics.checkParameterIsNotNull(webSocketService, "webSocketService");
        Intrinsics.checkParameterIsNotNull(unreadCounterService, "unreadCounterService");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new ChatPresenter2(chatUseCase, webSocketService, unreadCounterService, analyticsService);
    }
}
