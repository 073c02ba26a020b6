/*
 * Supplies SpecificationService instances. get() takes a SpecificationRepository from its Provider
 * and passes it, with the stored SpecificationModule, to the static provide method. That method
 * throws if the module returns null. The module wraps the repository in a new
 * SpecificationServiceImpl each time.
 */
package com.telvovik.ipivi.di.selection2;

import com.telvovik.ipivi.di.selection2.SpecificationModule;

import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.usecase.SpecificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectSpecificationUseCaseFactory implements Factory<SpecificationService> {
    private final SpecificationModule module;
    private final Provider<SpecificationRepository> specificationRepositoryProvider;

    public SelectSpecificationUseCaseFactory(SpecificationModule specificationModule, Provider<SpecificationRepository> specificationRepositoryProvider) {
        this.module = specificationModule;
        this.specificationRepositoryProvider = specificationRepositoryProvider;
    }

    public static SelectSpecificationUseCaseFactory create(SpecificationModule specificationModule, Provider<SpecificationRepository> specificationRepositoryProvider) {
        return new SelectSpecificationUseCaseFactory(specificationModule, specificationRepositoryProvider);
    }

    /**
     * Direct route when the repository is already at hand, with no Provider involved.
     */
    public static SpecificationService provideSelectSpecificationUseCase(SpecificationModule specificationModule, SpecificationRepository specificationRepository) {
        return Preconditions.checkNotNull(specificationModule.provideSelectSpecificationUseCase(specificationRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SpecificationService get() {
        // The repository is requested from the Provider on every call.
        return provideSelectSpecificationUseCase(this.module, this.specificationRepositoryProvider.get());
    }
}
