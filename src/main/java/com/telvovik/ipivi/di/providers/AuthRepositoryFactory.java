/*
 * Builds an AuthRepository by resolving the Application and the SessionStorage and handing both to
 * AppModule.provideSessionKeeperService. get() resolves both providers on every call and never
 * stores the result. The static provideAuthRepository does the same work for callers that already
 * hold the two instances. A null from the module raises a NullPointerException instead of being
 * injected.
 */
package com.telvovik.ipivi.di.providers;

import android.app.Application;
import com.telvovik.ipivi.data.local.database.SessionStorage;
import com.telvovik.ipivi.service2.AuthRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<SessionStorage> sessionStorageProvider;

    public AuthRepositoryFactory(AppModule module, Provider<Application> applicationProvider,
            Provider<SessionStorage> sessionStorageProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sessionStorageProvider = sessionStorageProvider;
    }

    @Override
    public AuthRepository get() {
        // Java evaluates arguments left to right, so the Application is resolved before the
        // SessionStorage, and a failure in the first stops the second.
        return provideAuthRepository(module, applicationProvider.get(), sessionStorageProvider.get());
    }

    public static AuthRepository provideAuthRepository(AppModule module, Application applicationProvider,
            SessionStorage sessionStorageProvider) {
        return Preconditions.checkNotNull(module.provideSessionKeeperService(applicationProvider, sessionStorageProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AuthRepositoryFactory create(AppModule module,
            Provider<Application> applicationProvider,
            Provider<SessionStorage> sessionStorageProvider) {
        return new AuthRepositoryFactory(module, applicationProvider, sessionStorageProvider);
    }
}
