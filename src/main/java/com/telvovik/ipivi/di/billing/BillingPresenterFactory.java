/*
 * Supplies billing presenters by pulling a billing use case and an analytics service from their
 * providers and passing them to BillingModule.createBillingPresenter. The static create and
 * provideBillingPresenter methods let callers either hold a reusable factory or build one
 * presenter from values already in hand.
 */
package com.telvovik.ipivi.di.billing;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.billing.BillingPresenter;
import com.telvovik.ipivi.usecase.BillingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingPresenterFactory implements Factory<BillingPresenter> {
    /**
     * Module whose method does the actual construction, reused on every get() call.
     */
    private final BillingModule module;
    private final Provider<BillingUseCase> googlePlayBillingUseCaseProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public BillingPresenterFactory(BillingModule module,
                                   Provider<BillingUseCase> googlePlayBillingUseCaseProvider,
                                   Provider<AnalyticsService> analyticsServiceProvider) {
        this.module = module;
        this.googlePlayBillingUseCaseProvider = googlePlayBillingUseCaseProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public BillingPresenter get() {
        // Resolves the use case provider before the analytics one, since Java evaluates arguments
        // left to right, and repeats both lookups on every call.
        return provideBillingPresenter(module, googlePlayBillingUseCaseProvider.get(), analyticsServiceProvider.get());
    }

    public static BillingPresenterFactory create(BillingModule module,
                                                 Provider<BillingUseCase> googlePlayBillingUseCaseProvider,
                                                 Provider<AnalyticsService> analyticsServiceProvider) {
        return new BillingPresenterFactory(module, googlePlayBillingUseCaseProvider, analyticsServiceProvider);
    }

    public static BillingPresenter provideBillingPresenter(BillingModule module,
                                                           BillingUseCase googlePlayBillingUseCase,
                                                           AnalyticsService analyticsService) {
        // Throws NullPointerException with this message if the module returns null; otherwise the
        // module's result passes through unchanged.
        return Preconditions.checkNotNull(module.createBillingPresenter(googlePlayBillingUseCase, analyticsService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
