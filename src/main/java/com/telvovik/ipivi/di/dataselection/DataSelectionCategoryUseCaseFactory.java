/*
 * Produces the main-category CategoryUseCase for data selection by taking a CategoryRepository
 * from its provider and passing it to DataSelectionModule.provideCategoryUseCase, which builds a
 * new CategoryInteractor. It follows the same steps as CategoryUseCaseFactory but is bound to
 * DataSelectionModule, so each module builds its own interactor instances.
 */
package com.telvovik.ipivi.di.dataselection;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.usecase.CategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSelectionCategoryUseCaseFactory implements Factory<CategoryUseCase> {
    private final DataSelectionModule module;
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public DataSelectionCategoryUseCaseFactory(DataSelectionModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
        this.module = module;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static DataSelectionCategoryUseCaseFactory create(DataSelectionModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
        return new DataSelectionCategoryUseCaseFactory(module, categoryRepositoryProvider);
    }

    /**
     * Callers that already hold a repository can use this method directly. The module rejects a
     * null repository, and the check below turns a null result into a NullPointerException.
     */
    public static CategoryUseCase provideCategoryUseCase(DataSelectionModule module, CategoryRepository categoryRepository) {
        CategoryUseCase useCase = module.provideCategoryUseCase(categoryRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }

    @Override
    public CategoryUseCase get() {
        return provideCategoryUseCase(this.module, this.categoryRepositoryProvider.get());
    }
}
