/*
 * Builds the PhoneInfoUseCase for phone editing from an AuthRepository, a UserRepository and a
 * SettingsRepository, each obtained from its own provider. get() collects all three, passes them
 * to PhoneEditingModule.provideUseCase and rejects a null result. The returned use case is the
 * type PhoneEditingPresenterFactory expects from its provider, so the two factories can be chained
 * to get a presenter.
 */
package com.telvovik.ipivi.di.phoneediting2;

import com.telvovik.ipivi.di.phoneediting.PhoneEditingModule;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneEditingUseCaseFactory implements Factory<PhoneInfoUseCase> {
    private final PhoneEditingModule module;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

    public PhoneEditingUseCaseFactory(PhoneEditingModule module, Provider<AuthRepository> sessionKeeperServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
        this.module = module;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    }

    public static PhoneEditingUseCaseFactory create(PhoneEditingModule module, Provider<AuthRepository> sessionKeeperServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
        return new PhoneEditingUseCaseFactory(module, sessionKeeperServiceProvider, userRepositoryProvider, settingsAppKeeperServiceProvider);
    }

    /**
     * The order here is auth, user, settings, unlike the phone confirmation factory, where the SMS
     * repository sits between auth and user. Calls to this method must follow the module's order.
     */
    public static PhoneInfoUseCase provideUseCase(PhoneEditingModule module, AuthRepository sessionKeeperService, UserRepository userRepository, SettingsRepository settingsAppKeeperService) {
        PhoneInfoUseCase useCase = module.provideUseCase(sessionKeeperService, userRepository, settingsAppKeeperService);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }

    @Override
    public PhoneInfoUseCase get() {
        // Providers are queried left to right on each call, auth first and settings last. This
        // class keeps only the providers, so every call goes back to all three.
        return provideUseCase(this.module, this.sessionKeeperServiceProvider.get(), this.userRepositoryProvider.get(), this.settingsAppKeeperServiceProvider.get());
    }
}
