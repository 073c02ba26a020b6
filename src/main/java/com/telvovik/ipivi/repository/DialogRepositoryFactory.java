/*
 * Dagger factory that builds a new DialogRepository on each get call. It resolves the
 * MessengerRestService from the injected provider at that moment, not when the factory is created.
 */
package com.telvovik.ipivi.repository;

import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.api.MessengerRestService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogRepositoryFactory implements Factory<DialogRepository> {
    private final Provider<MessengerRestService> messengerApiProvider;

    public DialogRepositoryFactory(Provider<MessengerRestService> messengerApiProvider) {
        this.messengerApiProvider = messengerApiProvider;
    }

    /**
     * Static creation helper; it only wraps the provider, without calling it.
     */
    public static DialogRepositoryFactory create(Provider<MessengerRestService> messengerApiProvider) {
        return new DialogRepositoryFactory(messengerApiProvider);
    }

    @Override
    public DialogRepository get() {
        return new DialogRepository(messengerApiProvider.get());
    }
}
