package com.telvovik.ipivi.di.phonemask;

import com.telvovik.ipivi.presentation.phonemask.BasePhoneMaskPresenter;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes a BasePhoneMaskPresenter on demand from the module and a provider of the use case.
 */
public final class PhoneMaskModule_ProvidePhoneMaskPresenterFactory implements Factory<BasePhoneMaskPresenter> {
    private final PhoneMaskModule module;
    private final Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider;

    public PhoneMaskModule_ProvidePhoneMaskPresenterFactory(PhoneMaskModule module,
                                        Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider) {
        this.module = module;
        this.phoneEditingUseCaseProvider = phoneEditingUseCaseProvider;
    }

    @Override
    public BasePhoneMaskPresenter get() {
        // The use case is asked for on every call, so the presenter gets whatever instance that
        // provider hands out, new or shared.
        return providePhoneEditingPresenter(module, phoneEditingUseCaseProvider.get());
    }

    public static PhoneMaskModule_ProvidePhoneMaskPresenterFactory create(PhoneMaskModule module,
                                                      Provider<PhoneInfoUseCase> phoneEditingUseCaseProvider) {
        return new PhoneMaskModule_ProvidePhoneMaskPresenterFactory(module, phoneEditingUseCaseProvider);
    }

    /**
     * Static form for callers that already hold a use case and need no provider wrapper.
     */
    public static BasePhoneMaskPresenter providePhoneEditingPresenter(PhoneMaskModule module,
                                                                      PhoneInfoUseCase phoneEditingUseCase) {
        return Preconditions.checkNotNull(module.createPhoneEditingPresenter(phoneEditingUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
