/*
 * Builds the PhoneConfirmationUseCase from three collaborators, an AuthRepository, a
 * SmsVerificationRepository and a UserRepository, each drawn from its own provider. get() gathers
 * all three and passes them to PhoneConfirmationModule.provideUseCase, which null-checks each one
 * and constructs a new PhoneConfirmationInteractor. The result feeds
 * PhoneConfirmationPresenterFactory when that factory is given this one as its use-case provider.
 */
package com.telvovik.ipivi.di.phoneconfirmation2;

import com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule;

import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneConfirmationUseCaseFactory implements Factory<PhoneConfirmationUseCase> {
    private final PhoneConfirmationModule module;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;
    private final Provider<SmsVerificationRepository> smsRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PhoneConfirmationUseCaseFactory(PhoneConfirmationModule module, Provider<AuthRepository> sessionKeeperServiceProvider, Provider<SmsVerificationRepository> smsRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.smsRepositoryProvider = smsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static PhoneConfirmationUseCaseFactory create(PhoneConfirmationModule module, Provider<AuthRepository> sessionKeeperServiceProvider, Provider<SmsVerificationRepository> smsRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new PhoneConfirmationUseCaseFactory(module, sessionKeeperServiceProvider, smsRepositoryProvider, userRepositoryProvider);
    }

    /**
     * The module fixes the parameter order: auth repository, then SMS repository, then user
     * repository. It checks each for null in that order, so the first null argument is the one
     * reported.
     */
    public static PhoneConfirmationUseCase provideUseCase(PhoneConfirmationModule module, AuthRepository sessionKeeperService, SmsVerificationRepository smsRepository, UserRepository userRepository) {
        PhoneConfirmationUseCase useCase = module.provideUseCase(sessionKeeperService, smsRepository, userRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }

    @Override
    public PhoneConfirmationUseCase get() {
        // Arguments are evaluated left to right: the auth provider is queried first, then the SMS
        // provider, then the user provider. If one provider throws, the later ones are never
        // asked.
        return provideUseCase(this.module, this.sessionKeeperServiceProvider.get(), this.smsRepositoryProvider.get(), this.userRepositoryProvider.get());
    }
}
