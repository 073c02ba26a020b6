/*
 * Builds a PhoneConfirmationService from an AuthRepository and a SmsVerificationRepository by
 * calling AppModule.provideSmsInteractor, and it refuses a null result with a
 * NullPointerException. Both dependencies come through Providers and are resolved only inside
 * get(), never at construction. Each get() resolves them again and makes a new call to the module.
 * The static providePhoneConfirmationService performs the same step for callers that already hold
 * both repositories.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PhoneConfirmationServiceFactory implements Factory<PhoneConfirmationService> {
    private final AppModule module;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<SmsVerificationRepository> smsVerificationRepositoryProvider;

    /**
     * Only stores the providers; neither one is called here.
     */
    public PhoneConfirmationServiceFactory(AppModule module, Provider<AuthRepository> authRepositoryProvider,
            Provider<SmsVerificationRepository> smsVerificationRepositoryProvider) {
        this.module = module;
        this.authRepositoryProvider = authRepositoryProvider;
        this.smsVerificationRepositoryProvider = smsVerificationRepositoryProvider;
    }

    @Override
    public PhoneConfirmationService get() {
        // Arguments are evaluated left to right: the AuthRepository is resolved first, then the
        // SmsVerificationRepository, and only then is the module called.
        return providePhoneConfirmationService(module, authRepositoryProvider.get(), smsVerificationRepositoryProvider.get());
    }

    public static PhoneConfirmationService providePhoneConfirmationService(AppModule module, AuthRepository authRepositoryProvider,
            SmsVerificationRepository smsVerificationRepositoryProvider) {
        return Preconditions.checkNotNull(module.provideSmsInteractor(authRepositoryProvider, smsVerificationRepositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PhoneConfirmationServiceFactory create(AppModule module, Provider<AuthRepository> authRepositoryProvider,
            Provider<SmsVerificationRepository> smsVerificationRepositoryProvider) {
        return new PhoneConfirmationServiceFactory(module, authRepositoryProvider, smsVerificationRepositoryProvider);
    }
}
