package com.telvovik.ipivi.core.repository;

import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.api.MessengerRestService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new DialogRepository from the provider's current
 * MessengerRestService.
 */
public final class DialogRepository_Factory implements Factory<DialogRepository> {
    private final Provider<MessengerRestService> messengerApiProvider;

    public DialogRepository_Factory(Provider<MessengerRestService> messengerApiProvider) {
        this.messengerApiProvider = messengerApiProvider;
    }

    /**
     * A static entry point equivalent to the constructor.
     */
    public static DialogRepository_Factory create(Provider<MessengerRestService> messengerApiProvider) {
        return new DialogRepository_Factory(messengerApiProvider);
    }

    @Override
    public DialogRepository get() {
        return new DialogRepository(messengerApiProvider.get());
    }
}
