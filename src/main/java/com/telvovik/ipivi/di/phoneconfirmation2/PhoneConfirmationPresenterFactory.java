/*
 * Yields a PhoneConfirmationPresenter by taking a PhoneConfirmationUseCase from its provider and
 * handing it to PhoneConfirmationModule.providePresenter, which wraps it in a new
 * PhoneConfirmationPresenterImpl. The use case can come from PhoneConfirmationUseCaseFactory,
 * which combines the auth, SMS verification and user repositories, so this factory sits at the end
 * of that chain.
 */
package com.telvovik.ipivi.di.phoneconfirmation2;

import com.telvovik.ipivi.di.phoneconfirmation2.PhoneConfirmationModule;

import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneConfirmationPresenterFactory implements Factory<PhoneConfirmationPresenter> {
    private final PhoneConfirmationModule module;
    private final Provider<PhoneConfirmationUseCase> useCaseProvider;

    public PhoneConfirmationPresenterFactory(PhoneConfirmationModule module, Provider<PhoneConfirmationUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    public static PhoneConfirmationPresenterFactory create(PhoneConfirmationModule module, Provider<PhoneConfirmationUseCase> useCaseProvider) {
        return new PhoneConfirmationPresenterFactory(module, useCaseProvider);
    }

    /**
     * Null-checks the module's result, so a missing presenter fails at once with a
     * NullPointerException carrying the message. If the use case passed in is null, the module
     * throws first.
     */
    public static PhoneConfirmationPresenter providePresenter(PhoneConfirmationModule module, PhoneConfirmationUseCase useCase) {
        PhoneConfirmationPresenter presenter = module.providePresenter(useCase);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public PhoneConfirmationPresenter get() {
        return providePresenter(this.module, this.useCaseProvider.get());
    }
}
