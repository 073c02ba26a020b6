/*
 * Builds the chat feature's QuickContactPresenter on every get() call. It pulls a ChatUseCase and
 * an AnalyticsService from the two Providers it holds, passes them to
 * ChatModule.provideChatFeature and rejects a null result. The static create and
 * proxyProvideChatFeature methods build the factory, or run the provision step with values already
 * in hand, without needing an instance.
 */
package com.telvovik.ipivi.di.chat;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.presenter.view.QuickContactPresenter;
import com.telvovik.ipivi.usecase.ChatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatFeatureFactory implements Factory<QuickContactPresenter> {
    private final ChatModule module;
    private final Provider<ChatUseCase> chatUseCaseProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public ChatFeatureFactory(ChatModule module, Provider<ChatUseCase> chatUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        this.module = module;
        this.chatUseCaseProvider = chatUseCaseProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static ChatFeatureFactory create(ChatModule module, Provider<ChatUseCase> chatUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        return new ChatFeatureFactory(module, chatUseCaseProvider, analyticsServiceProvider);
    }

    /**
     * Both paths end here, the static call and get(), so the null check always runs. A null from
     * the module raises NullPointerException with the message below.
     */
    public static QuickContactPresenter proxyProvideChatFeature(ChatModule module, ChatUseCase useCase, AnalyticsService analyticsService) {
        QuickContactPresenter result = module.provideChatFeature(useCase, analyticsService);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public QuickContactPresenter get() {
        return proxyProvideChatFeature(this.module, this.chatUseCaseProvider.get(), this.analyticsServiceProvider.get());
    }
}
