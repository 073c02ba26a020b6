/*
 * Supplies the socket-backed DialogsPresenter. get() asks the CentrifugeClient Provider for a
 * client and hands it, with the stored module, to the static provide method. That method throws
 * with the given message if DialogsModule returns null. DialogsModule builds a new presenter on
 * every call.
 */
package com.telvovik.ipivi.di.dialogs;

import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.ui.dialogs.base.DialogsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogsSocketPresenterFactory implements Factory<DialogsPresenter> {
    private final DialogsModule module;
    private final Provider<CentrifugeClient> webSocketServiceProvider;

    public DialogsSocketPresenterFactory(DialogsModule dialogsModule, Provider<CentrifugeClient> webSocketServiceProvider) {
        this.module = dialogsModule;
        this.webSocketServiceProvider = webSocketServiceProvider;
    }

    public static DialogsSocketPresenterFactory create(DialogsModule dialogsModule, Provider<CentrifugeClient> webSocketServiceProvider) {
        return new DialogsSocketPresenterFactory(dialogsModule, webSocketServiceProvider);
    }

    /**
     * Callable directly when a client is already available, bypassing the Provider.
     */
    public static DialogsPresenter provideDialogsSocketPresenter(DialogsModule dialogsModule, CentrifugeClient webSocketService) {
        return Preconditions.checkNotNull(dialogsModule.provideDialogsSocketPresenter(webSocketService), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public DialogsPresenter get() {
        // The client is requested again on every get(); whether it is the same instance depends on
        // that Provider.
        return provideDialogsSocketPresenter(this.module, this.webSocketServiceProvider.get());
    }
}
