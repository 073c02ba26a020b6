/*
 * Supplies SearchDialogsPresenter instances via DialogsModule.provideUnreadDialogsPresenter. get()
 * resolves a DialogsUseCase, a LoginSignal and an AnalyticsService from their Providers and passes
 * them to the static provide method. That method throws if the module returns null. The presenter
 * receives whatever use case the DialogsUseCase Provider yields on that call.
 */
package com.telvovik.ipivi.di.dialogs;

import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.ui.dialogs.blockeduser.SearchDialogsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnreadDialogsPresenterFactory implements Factory<SearchDialogsPresenter> {
    private final DialogsModule module;
    private final Provider<DialogsUseCase> dialogsUseCaseProvider;
    /**
     * Provides the LoginSignal that becomes the presenter's second constructor argument.
     */
    private final Provider<LoginSignal> unreadCounterServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public UnreadDialogsPresenterFactory(DialogsModule dialogsModule, Provider<DialogsUseCase> dialogsUseCaseProvider, Provider<LoginSignal> unreadCounterServiceProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        this.module = dialogsModule;
        this.dialogsUseCaseProvider = dialogsUseCaseProvider;
        this.unreadCounterServiceProvider = unreadCounterServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static UnreadDialogsPresenterFactory create(DialogsModule dialogsModule, Provider<DialogsUseCase> dialogsUseCaseProvider, Provider<LoginSignal> unreadCounterServiceProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        return new UnreadDialogsPresenterFactory(dialogsModule, dialogsUseCaseProvider, unreadCounterServiceProvider, analyticsServiceProvider);
    }

    /**
     * Argument order must match the module method: use case, then LoginSignal, then analytics.
     */
    public static SearchDialogsPresenter provideUnreadDialogsPresenter(DialogsModule dialogsModule, DialogsUseCase dialogsUseCase, LoginSignal unreadCounterService, AnalyticsService analyticsService) {
        return Preconditions.checkNotNull(dialogsModule.provideUnreadDialogsPresenter(dialogsUseCase, unreadCounterService, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SearchDialogsPresenter get() {
        // Each get() builds a new presenter and asks every Provider again, so two calls may
        // receive different use-case instances.
        return provideUnreadDialogsPresenter(this.module, this.dialogsUseCaseProvider.get(), this.unreadCounterServiceProvider.get(), this.analyticsServiceProvider.get());
    }
}
