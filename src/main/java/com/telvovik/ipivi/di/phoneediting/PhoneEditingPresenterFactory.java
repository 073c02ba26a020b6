/*
 * Supplies phone editing presenters, typed as BasePhoneMaskPresenter, by taking a PhoneInfoUseCase
 * from its provider and handing it to the createPhoneEditingPresenter method of the
 * PhoneMaskModule given at construction.
 */
package com.telvovik.ipivi.di.phoneediting;

import com.telvovik.ipivi.di.phonemask.PhoneMaskModule;

import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneEditingPresenterFactory implements Factory<BasePhoneMaskPresenter> {
    private final PhoneMaskModule module;
    private final Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider;

    public PhoneEditingPresenterFactory(PhoneMaskModule module,
                                        Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider) {
        this.module = module;
        this.phoneEditingUseCaseProvider = phoneEditingUseCaseProvider;
    }

    @Override
    public BasePhoneMaskPresenter get() {
        // Looks up the use case on every call, so each presenter gets whatever the provider
        // returns at that moment.
        return providePhoneEditingPresenter(module, phoneEditingUseCaseProvider.get());
    }

    public static PhoneEditingPresenterFactory create(PhoneMaskModule module,
                                                      Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider) {
        return new PhoneEditingPresenterFactory(module, phoneEditingUseCaseProvider);
    }

    public static BasePhoneMaskPresenter providePhoneEditingPresenter(PhoneMaskModule module,
                                                                      PhoneInfoUseCase phoneEditingUseCase) {
        // Converts a null result from the module into a NullPointerException with the message
        // below; otherwise returns it unchanged.
        return Preconditions.checkNotNull(module.createPhoneEditingPresenter(phoneEditingUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
