/*
 * Supplies the child-category SubCategoryUseCase for data selection. get() takes a
 * CategoryRepository from its provider and passes it to
 * DataSelectionModule.provideSubCategoryUseCase, which wraps it in a new SubCategoryInteractor.
 * Child categories therefore read from the same repository type as main categories and differ only
 * in the interactor that wraps it.
 */
package com.telvovik.ipivi.di.dataselection;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSelectionSubCategoryUseCaseFactory implements Factory<SubCategoryUseCase> {
    private final DataSelectionModule module;
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public DataSelectionSubCategoryUseCaseFactory(DataSelectionModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
        this.module = module;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static DataSelectionSubCategoryUseCaseFactory create(DataSelectionModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
        return new DataSelectionSubCategoryUseCaseFactory(module, categoryRepositoryProvider);
    }

    /**
     * The module rejects a null repository before building anything, and a null result from the
     * module becomes a NullPointerException here with the message shown.
     */
    public static SubCategoryUseCase provideSubCategoryUseCase(DataSelectionModule module, CategoryRepository categoryRepository) {
        SubCategoryUseCase useCase = module.provideSubCategoryUseCase(categoryRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }

    @Override
    public SubCategoryUseCase get() {
        return provideSubCategoryUseCase(this.module, this.categoryRepositoryProvider.get());
    }
}
