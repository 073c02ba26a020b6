/*
 * Builds the specification service from a SpecificationRepository and the selection presenter from
 * that service, so the service is needed before the presenter. Each method rejects a null argument
 * before constructing a new object.
 */
package com.telvovik.ipivi.di.selection2;

import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.ui.data_selection.picker.SpecificationPresenter;
import com.telvovik.ipivi.ui.data_selection.picker.SpecificationPresenterImpl;
import com.telvovik.ipivi.usecase.SpecificationService;
import com.telvovik.ipivi.usecase.SpecificationServiceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SpecificationModule {
    public final SpecificationService provideSelectSpecificationUseCase(SpecificationRepository specificationRepository) {
        Intrinsics.checkParameterIsNotNull(specificationRepository, "specificationRepository");
        return new SpecificationServiceImpl(specificationRepository);
    }

    /**
     * Passes the given service straight to the SpecificationPresenterImpl constructor; any
     * SpecificationService implementation is accepted.
     */
    public final SpecificationPresenter provideSpecificationSelectionPresenter(SpecificationService selectSpecificationUseCase) {
        Intrinsics.checkParameterIsNotNull(selectSpecificationUseCase, "selectSpecificationUseCase");
        return new SpecificationPresenterImpl(selectSpecificationUseCase);
    }
}
