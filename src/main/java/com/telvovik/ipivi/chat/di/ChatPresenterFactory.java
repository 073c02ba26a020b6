/*
 * Supplies ChatPresenter instances on demand by pulling each of four dependencies from its
 * Provider and passing them to ChatModule.provideChatPresenter. The providers are stored at
 * construction and read only inside get, so every get call asks them again and the module builds a
 * fresh presenter each time. A null result from the module is turned into a NullPointerException
 * with a fixed message.
 */
package com.telvovik.ipivi.chat.di;

import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.chat.ChatPresenter;
import com.telvovik.ipivi.usecase.DialogInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final ChatModule module;

  private final Provider<DialogInteractor> chatUseCase;

  private final Provider<CentrifugeClient> webSocketService;

  private final Provider<LoginSignal> unreadCounterService;

  private final Provider<AnalyticsService> analyticsService;

  public ChatPresenterFactory(ChatModule module, Provider<DialogInteractor> chatUseCase,
      Provider<CentrifugeClient> webSocketService, Provider<LoginSignal> unreadCounterService,
      Provider<AnalyticsService> analyticsService) {
    this.module = module;
    this.chatUseCase = chatUseCase;
    this.webSocketService = webSocketService;
    this.unreadCounterService = unreadCounterService;
    this.analyticsService = analyticsService;
  }

  @Override
  public ChatPresenter get() {
    // Providers are resolved here, in argument order, not at construction, so creating the
    // dependencies waits until a presenter is requested.
    return proxyProvideChatPresenter(module, chatUseCase.get(), webSocketService.get(), unreadCounterService.get(), analyticsService.get());
  }

  public static ChatPresenterFactory create(ChatModule module, Provider<DialogInteractor> chatUseCase,
      Provider<CentrifugeClient> webSocketService, Provider<LoginSignal> unreadCounterService,
      Provider<AnalyticsService> analyticsService) {
    return new ChatPresenterFactory(module, chatUseCase, webSocketService, unreadCounterService, analyticsService);
  }

  public static ChatPresenter proxyProvideChatPresenter(ChatModule instance,
      DialogInteractor chatUseCase, CentrifugeClient webSocketService,
      LoginSignal unreadCounterService, AnalyticsService analyticsService) {
    // Callers that already hold the dependencies can use this static form to skip the providers
    // while keeping the same null check.
    return Preconditions.checkNotNull(
        instance.provideChatPresenter(chatUseCase, webSocketService, unreadCounterService, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
