/*
 * Builds the filter objects by plain construction: the use case wraps a SpecificationRepository,
 * and the presenter takes that use case plus an AnalyticsService, so the use case must exist
 * first.
 */
package com.telvovik.ipivi.di.filter;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.ui.filter.FilterPresenter;
import com.telvovik.ipivi.ui.filter.FilterPresenterImpl;
import com.telvovik.ipivi.usecase.SpecificationInteractor;
import com.telvovik.ipivi.usecase.SpecificationUseCase;

public final class FilterModule {

    /**
     * Returns a fresh SpecificationInteractor on each call, so any reuse has to come from the
     * caller.
     */
    public final SpecificationUseCase provideSpecificationUseCase(SpecificationRepository specificationRepository) {
        return new SpecificationInteractor(specificationRepository);
    }

    public final FilterPresenter provideFilterPresenter(SpecificationUseCase useCase,
                                                        AnalyticsService analyticsService) {
        return new FilterPresenterImpl(useCase, analyticsService);
    }
}
