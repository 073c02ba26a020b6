/*
 * Supplies a BlockedUsersPresenter through DialogsModule.provideDialogsAnalyticsPresenter. get()
 * resolves the DialogsUseCase and AnalyticsService Providers and passes them, with the stored
 * module, to the static provide method. That method throws if the module returns null. Each call
 * yields a new presenter, because the module constructs one every time.
 */
package com.telvovik.ipivi.di.dialogs;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogsAnalyticsPresenterFactory implements Factory<BlockedUsersPresenter> {
    private final DialogsModule module;
    private final Provider<DialogsUseCase> dialogsUseCaseProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public DialogsAnalyticsPresenterFactory(DialogsModule dialogsModule, Provider<DialogsUseCase> dialogsUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        this.module = dialogsModule;
        this.dialogsUseCaseProvider = dialogsUseCaseProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static DialogsAnalyticsPresenterFactory create(DialogsModule dialogsModule, Provider<DialogsUseCase> dialogsUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        return new DialogsAnalyticsPresenterFactory(dialogsModule, dialogsUseCaseProvider, analyticsServiceProvider);
    }

    /**
     * Usable without a factory instance when both dependencies are already at hand.
     */
    public static BlockedUsersPresenter provideDialogsAnalyticsPresenter(DialogsModule dialogsModule, DialogsUseCase dialogsUseCase, AnalyticsService analyticsService) {
        return Preconditions.checkNotNull(dialogsModule.provideDialogsAnalyticsPresenter(dialogsUseCase, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public BlockedUsersPresenter get() {
        // The use case is fetched before the analytics service; if fetching it fails, the
        // analytics service is never requested.
        return provideDialogsAnalyticsPresenter(this.module, this.dialogsUseCaseProvider.get(), this.analyticsServiceProvider.get());
    }
}
