/*
 * Builds the billing use case from the Play billing and page repositories, then the billing
 * presenter from that use case and analytics. Each call checks its arguments and constructs a new
 * object, with no caching here.
 */
package com.telvovik.ipivi.di.billing;

import com.telvovik.ipivi.repository.GooglePlayBillingRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.billing.BillingPresenter;
import com.telvovik.ipivi.ui.billing.SubscriptionPresenter;
import com.telvovik.ipivi.usecase.BillingInteractor;
import com.telvovik.ipivi.usecase.BillingUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class BillingModule {

    public final BillingUseCase createGooglePlayBillingUseCase(GooglePlayBillingRepository googlePlayBillingRepository, PageRepository pageRepository) {
        // Fails fast on a null repository, naming the parameter, before the interactor is built.
        Intrinsics.checkParameterIsNotNull(googlePlayBillingRepository, "googlePlayBillingRepository");
        Intrinsics.checkParameterIsNotNull(pageRepository, "pageRepository");

        return new BillingInteractor(googlePlayBillingRepository, pageRepository);
    }

    public final BillingPresenter createBillingPresenter(BillingUseCase googlePlayBillingUseCase, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(googlePlayBillingUseCase, "googlePlayBillingUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        // Callers receive only the BillingPresenter type; the concrete object is a
        // SubscriptionPresenter.
        return new  SubscriptionPresenter(googlePlayBillingUseCase, analyticsService);
    }
}
