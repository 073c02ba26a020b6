/*
 * Produces a PhoneEditingPresenter by taking a PhoneInfoUseCase from its provider, passing it to
 * PhoneEditingModule.providePresenter and null-checking the result. The module lives in the
 * di.phoneediting package while this factory lives in di.phoneediting2, so any change to the
 * module's providePresenter signature must be matched here.
 */
package com.telvovik.ipivi.di.phoneediting2;

import com.telvovik.ipivi.di.phoneediting.PhoneEditingModule;

import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneEditingPresenterFactory implements Factory<PhoneEditingPresenter> {
    private final PhoneEditingModule module;
    private final Provider<PhoneInfoUseCase> useCaseProvider;

    public PhoneEditingPresenterFactory(PhoneEditingModule module, Provider<PhoneInfoUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    public static PhoneEditingPresenterFactory create(PhoneEditingModule module, Provider<PhoneInfoUseCase> useCaseProvider) {
        return new PhoneEditingPresenterFactory(module, useCaseProvider);
    }

    /**
     * A null presenter from the module becomes a NullPointerException with the message below
     * instead of reaching the screen.
     */
    public static PhoneEditingPresenter providePresenter(PhoneEditingModule module, PhoneInfoUseCase useCase) {
        PhoneEditingPresenter presenter = module.providePresenter(useCase);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public PhoneEditingPresenter get() {
        return providePresenter(this.module, this.useCaseProvider.get());
    }
}
