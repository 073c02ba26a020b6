/*
 * Supplies phone confirmation presenters by fetching the confirmation service and the analytics
 * service from their providers and passing both to
 * PhoneConfirmationModule.createPhoneConfirmationPresenter. create wraps the three dependencies in
 * a factory, and get() resolves the providers on each call. The static
 * providePhoneConfirmationPresenter holds the construction and null check, so both paths behave
 * the same.
 */
package com.telvovik.ipivi.di.phoneconfirmation;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.phone_confirmation.PhoneConfirmationPresenter;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneConfirmationPresenterFactory implements Factory<PhoneConfirmationPresenter> {
    private final PhoneConfirmationModule module;
    /**
     * Kept as a Provider rather than a value, so the service is looked up only when get() runs.
     */
    private final Provider<PhoneConfirmationService> phoneConfirmationUseCaseProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public PhoneConfirmationPresenterFactory(PhoneConfirmationModule module,
                                             Provider<PhoneConfirmationService> phoneConfirmationUseCaseProvider,
                                             Provider<AnalyticsService> analyticsServiceProvider) {
        this.module = module;
        this.phoneConfirmationUseCaseProvider = phoneConfirmationUseCaseProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public PhoneConfirmationPresenter get() {
        // The confirmation service is requested before the analytics service, and both are
        // requested again on every call; the module then builds a new PhoneConfirmationPresenter2
        // each time.
        return providePhoneConfirmationPresenter(module, phoneConfirmationUseCaseProvider.get(), analyticsServiceProvider.get());
    }

    public static PhoneConfirmationPresenterFactory create(PhoneConfirmationModule module,
                                                           Provider<PhoneConfirmationService> phoneConfirmationUseCaseProvider,
                                                           Provider<AnalyticsService> analyticsServiceProvider) {
        return new PhoneConfirmationPresenterFactory(module, phoneConfirmationUseCaseProvider, analyticsServiceProvider);
    }

    public static PhoneConfirmationPresenter providePhoneConfirmationPresenter(PhoneConfirmationModule module,
                                                                               PhoneConfirmationService phoneConfirmationUseCase,
                                                                               AnalyticsService analyticsService) {
        // Throws NullPointerException with this message if the module yields null; a non-null
        // presenter is returned as is.
        return Preconditions.checkNotNull(module.createPhoneConfirmationPresenter(phoneConfirmationUseCase, analyticsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
