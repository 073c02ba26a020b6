/*
 * Assembles the SelectCategoryPresenter for data selection from two use cases, one for main
 * categories and one for child categories. Each use case is drawn from its own provider and passed
 * to DataSelectionModule.providePresenter, which builds a SelectCategoryPresenterImpl.
 * DataSelectionCategoryUseCaseFactory and DataSelectionSubCategoryUseCaseFactory can serve as
 * those two providers, and both are backed by the same module.
 */
package com.telvovik.ipivi.di.dataselection;

import com.telvovik.ipivi.usecase.CategoryUseCase;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;
import com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSelectionPresenterFactory implements Factory<SelectCategoryPresenter> {
    private final DataSelectionModule module;
    private final Provider<CategoryUseCase> categoryUseCaseProvider;
    private final Provider<SubCategoryUseCase> subCategoryUseCaseProvider;

    public DataSelectionPresenterFactory(DataSelectionModule module, Provider<CategoryUseCase> categoryUseCaseProvider, Provider<SubCategoryUseCase> subCategoryUseCaseProvider) {
        this.module = module;
        this.categoryUseCaseProvider = categoryUseCaseProvider;
        this.subCategoryUseCaseProvider = subCategoryUseCaseProvider;
    }

    public static DataSelectionPresenterFactory create(DataSelectionModule module, Provider<CategoryUseCase> categoryUseCaseProvider, Provider<SubCategoryUseCase> subCategoryUseCaseProvider) {
        return new DataSelectionPresenterFactory(module, categoryUseCaseProvider, subCategoryUseCaseProvider);
    }

    /**
     * The category use case comes first and the sub-category use case second, matching the
     * module's parameters. The module null-checks both before constructing anything.
     */
    public static SelectCategoryPresenter providePresenter(DataSelectionModule module, CategoryUseCase categoryUseCase, SubCategoryUseCase subCategoryUseCase) {
        SelectCategoryPresenter presenter = module.providePresenter(categoryUseCase, subCategoryUseCase);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public SelectCategoryPresenter get() {
        // Java evaluates arguments left to right, so on every call the category provider is
        // queried before the sub-category provider.
        return providePresenter(this.module, this.categoryUseCaseProvider.get(), this.subCategoryUseCaseProvider.get());
    }
}
