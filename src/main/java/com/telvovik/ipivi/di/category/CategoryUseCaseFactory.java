/*
 * Supplies CategoryUseCase instances. get() asks the CategoryRepository provider for a repository
 * and hands it to CategoryModule.provideUseCase, which wraps it in a new CategoryInteractor.
 * Because this class is itself a provider of CategoryUseCase, CategoryPresenterFactory can take it
 * as its use-case provider, which chains repository, use case and presenter.
 */
package com.telvovik.ipivi.di.category;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.usecase.CategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryUseCaseFactory implements Factory<CategoryUseCase> {
    private final CategoryModule module;
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public CategoryUseCaseFactory(CategoryModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
        this.module = module;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static CategoryUseCaseFactory create(CategoryModule module, Provider<CategoryRepository> categoryRepositoryProvider) {
        return new CategoryUseCaseFactory(module, categoryRepositoryProvider);
    }

    /**
     * The module rejects a null repository with its own parameter check before any interactor
     * exists, and the check below turns a null result from the module into a NullPointerException.
     */
    public static CategoryUseCase provideUseCase(CategoryModule module, CategoryRepository categoryRepository) {
        CategoryUseCase useCase = module.provideUseCase(categoryRepository);
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }

    @Override
    public CategoryUseCase get() {
        return provideUseCase(this.module, this.categoryRepositoryProvider.get());
    }
}
