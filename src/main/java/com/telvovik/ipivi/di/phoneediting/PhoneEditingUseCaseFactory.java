/*
 * Supplies PhoneInfoUseCase instances by fetching the auth, user and settings repositories from
 * their providers and passing them to createPhoneEditingUseCase on the PhoneMaskModule given at
 * construction. create builds a reusable factory, and get() resolves the three providers per call.
 * The static providePhoneEditingUseCase does the module call and the null check on its result, and
 * can be used directly when the repositories are already at hand.
 */
package com.telvovik.ipivi.di.phoneediting;

import com.telvovik.ipivi.di.phonemask.PhoneMaskModule;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneEditingUseCaseFactory implements Factory<PhoneInfoUseCase> {
    private final PhoneMaskModule module;
    private final Provider<AuthRepository> sessionKeeperServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

    public PhoneEditingUseCaseFactory(PhoneMaskModule module,
                                      Provider<AuthRepository> sessionKeeperServiceProvider,
                                      Provider<UserRepository> userRepositoryProvider,
                                      Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
        this.module = module;
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    }

    @Override
    public PhoneInfoUseCase get() {
        // Providers are asked in argument order: auth repository, then user repository, then
        // settings repository; a provider that throws stops the call before the module is reached.
        return providePhoneEditingUseCase(module, sessionKeeperServiceProvider.get(), userRepositoryProvider.get(), settingsAppKeeperServiceProvider.get());
    }

    /**
     * Equivalent to calling the constructor; lets callers build the factory without new.
     */
    public static PhoneEditingUseCaseFactory create(PhoneMaskModule module,
                                                    Provider<AuthRepository> sessionKeeperServiceProvider,
                                                    Provider<UserRepository> userRepositoryProvider,
                                                    Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
        return new PhoneEditingUseCaseFactory(module, sessionKeeperServiceProvider, userRepositoryProvider, settingsAppKeeperServiceProvider);
    }

    public static PhoneInfoUseCase providePhoneEditingUseCase(PhoneMaskModule module,
                                                              AuthRepository sessionKeeperService,
                                                              UserRepository userRepository,
                                                              SettingsRepository settingsAppKeeperService) {
        // A null result from the module becomes a NullPointerException with the message below
        // instead of reaching the caller.
        return Preconditions.checkNotNull(module.createPhoneEditingUseCase(sessionKeeperService, userRepository, settingsAppKeeperService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
