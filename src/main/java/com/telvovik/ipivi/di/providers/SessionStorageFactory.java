/*
 * Supplies the SessionStorage from AppModule.provideSessionStorage, needs nothing but the module,
 * and throws a NullPointerException if that returns null. Each get() calls the module again.
 * AuthRepositoryFactory takes a SessionStorage through a Provider.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.SessionStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SessionStorageFactory implements Factory<SessionStorage> {
    private final AppModule module;

    public SessionStorageFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SessionStorage get() {
        return provideSessionStorage(module);
    }

    public static SessionStorage provideSessionStorage(AppModule module) {
        return Preconditions.checkNotNull(module.provideSessionStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SessionStorageFactory create(AppModule module) {
        return new SessionStorageFactory(module);
    }
}
