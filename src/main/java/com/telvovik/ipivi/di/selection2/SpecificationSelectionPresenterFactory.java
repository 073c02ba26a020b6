/*
 * Supplies SpecificationPresenter instances. get() takes a SpecificationService from its Provider
 * and hands it, with the stored module, to the static provide method. That method throws if
 * SpecificationModule returns null. The module builds a new SpecificationPresenterImpl per call,
 * so every get() yields a distinct presenter.
 */
package com.telvovik.ipivi.di.selection2;

import com.telvovik.ipivi.di.selection2.SpecificationModule;

import com.telvovik.ipivi.ui.data_selection.picker.SpecificationPresenter;
import com.telvovik.ipivi.usecase.SpecificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SpecificationSelectionPresenterFactory implements Factory<SpecificationPresenter> {
    private final SpecificationModule module;
    private final Provider<SpecificationService> selectSpecificationUseCaseProvider;

    public SpecificationSelectionPresenterFactory(SpecificationModule specificationModule, Provider<SpecificationService> selectSpecificationUseCaseProvider) {
        this.module = specificationModule;
        this.selectSpecificationUseCaseProvider = selectSpecificationUseCaseProvider;
    }

    public static SpecificationSelectionPresenterFactory create(SpecificationModule specificationModule, Provider<SpecificationService> selectSpecificationUseCaseProvider) {
        return new SpecificationSelectionPresenterFactory(specificationModule, selectSpecificationUseCaseProvider);
    }

    /**
     * Usable directly when a SpecificationService is already available.
     */
    public static SpecificationPresenter provideSpecificationSelectionPresenter(SpecificationModule specificationModule, SpecificationService selectSpecificationUseCase) {
        return Preconditions.checkNotNull(specificationModule.provideSpecificationSelectionPresenter(selectSpecificationUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SpecificationPresenter get() {
        // The service comes from the Provider on each call, so two presenters share a service only
        // if that Provider returns the same instance.
        return provideSpecificationSelectionPresenter(this.module, this.selectSpecificationUseCaseProvider.get());
    }
}
