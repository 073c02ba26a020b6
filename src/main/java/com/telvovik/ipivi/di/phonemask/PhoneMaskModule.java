/*
 * Two provider methods feed each other: the auth, user and settings repositories become a
 * PhoneInfoUseCase, and that use case becomes the phone mask presenter. The use case must exist
 * before the presenter method can run, since that method takes it as its argument. Every argument
 * is null-checked before anything is constructed.
 */
package com.telvovik.ipivi.di.phonemask;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;
import com.telvovik.ipivi.presentation.phonemask.PhoneMaskPresenter;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.usecase.PhoneNumberRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the phone editing objects. Callers only see the interface types, so the concrete classes
 * can be swapped here alone.
 */
public final class PhoneMaskModule {

    public final BasePhoneMaskPresenter createPhoneEditingPresenter(PhoneInfoUseCase phoneEditingUseCase) {
        // Each name string matches its parameter name. Keep the two in step when renaming.
        Intrinsics.checkParameterIsNotNull(phoneEditingUseCase, "phoneEditingUseCase");
        // Each call makes a new presenter. Sharing one instance must come from how the caller
        // scopes this.
        return new PhoneMaskPresenter(phoneEditingUseCase);
    }

    /**
     * The repository parameters are plain interfaces. This method is the only place that picks
     * PhoneNumberRepositoryImpl.
     */
    public final PhoneInfoUseCase createPhoneEditingUseCase(AuthRepository sessionKeeperService,
                                                            UserRepository userRepository,
                                                            SettingsRepository settingsAppKeeperService) {
        // These checks throw before construction, so a null repository never reaches
        // PhoneNumberRepositoryImpl.
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        // Arguments go in the same order as this method's parameters: auth, then user, then
        // settings repository.
        return new PhoneNumberRepositoryImpl(sessionKeeperService, userRepository, settingsAppKeeperService);
    }
}
