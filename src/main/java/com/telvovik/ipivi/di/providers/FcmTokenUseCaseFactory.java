/*
 * Supplies an FcmTokenUseCase by resolving a FirebaseTokenRepository and passing it to
 * AppModule.provideFirebaseInteractor, and it rejects null with a NullPointerException. The
 * repository comes through a Provider and is read only inside get(), so it need not exist when
 * this factory is constructed.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.repository.FirebaseTokenRepository;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FcmTokenUseCaseFactory implements Factory<FcmTokenUseCase> {
    private final AppModule module;

    private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

    public FcmTokenUseCaseFactory(AppModule module, Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider) {
        this.module = module;
        this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    }

    @Override
    public FcmTokenUseCase get() {
        return provideFcmTokenUseCase(module, firebaseTokenRepositoryProvider.get());
    }

    /**
     * Static entry point for callers that already have a resolved repository; it applies the same
     * null check as get() because get() delegates here.
     */
    public static FcmTokenUseCase provideFcmTokenUseCase(AppModule module, FirebaseTokenRepository firebaseTokenRepositoryProvider) {
        return Preconditions.checkNotNull(module.provideFirebaseInteractor(firebaseTokenRepositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FcmTokenUseCaseFactory create(AppModule module, Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider) {
        return new FcmTokenUseCaseFactory(module, firebaseTokenRepositoryProvider);
    }
}
