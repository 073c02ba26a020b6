/*
 * Supplies DialogsUseCase instances to the injection graph. The constructor or create keeps the
 * module and three Providers. get() resolves them in order and calls the static
 * provideDialogsUseCase, which forwards to DialogsModule and throws if the result is null.
 * DialogsModule creates a new DialogsUseCaseImpl each time, so every get() returns a separate use
 * case.
 */
package com.telvovik.ipivi.di.dialogs;

import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.DialogsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogsUseCaseFactory implements Factory<DialogsUseCase> {
    private final DialogsModule module;
    /**
     * These Provider fields mirror the three parameters of DialogsModule.provideDialogsUseCase, in
     * the same order.
     */
    private final Provider<BlockedUserRepository> dialogsUserRepositoryProvider;
    private final Provider<DialogRepository> dialogsRepositoryProvider;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;

    public DialogsUseCaseFactory(DialogsModule dialogsModule, Provider<BlockedUserRepository> dialogsUserRepositoryProvider, Provider<DialogRepository> dialogsRepositoryProvider, Provider<AuthRepository> sessionKeeperServiceProvider) {
        this.module = dialogsModule;
        this.dialogsUserRepositoryProvider = dialogsUserRepositoryProvider;
        this.dialogsRepositoryProvider = dialogsRepositoryProvider;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static DialogsUseCaseFactory create(DialogsModule dialogsModule, Provider<BlockedUserRepository> dialogsUserRepositoryProvider, Provider<DialogRepository> dialogsRepositoryProvider, Provider<AuthRepository> sessionKeeperServiceProvider) {
        return new DialogsUseCaseFactory(dialogsModule, dialogsUserRepositoryProvider, dialogsRepositoryProvider, sessionKeeperServiceProvider);
    }

    public static DialogsUseCase provideDialogsUseCase(DialogsModule dialogsModule, BlockedUserRepository dialogsUserRepository, DialogRepository dialogsRepository, AuthRepository sessionKeeperService) {
        // A null from the module becomes a NullPointerException carrying this message, instead of
        // a null passed on to a presenter.
        return Preconditions.checkNotNull(dialogsModule.provideDialogsUseCase(dialogsUserRepository, dialogsRepository, sessionKeeperService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public DialogsUseCase get() {
        // The blocked-user repository is fetched first and the auth repository last.
        return provideDialogsUseCase(this.module, this.dialogsUserRepositoryProvider.get(), this.dialogsRepositoryProvider.get(), this.sessionKeeperServiceProvider.get());
    }
}
