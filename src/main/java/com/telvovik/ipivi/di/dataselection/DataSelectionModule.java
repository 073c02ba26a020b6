package com.telvovik.ipivi.di.dataselection;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.usecase.CategoryInteractor;
import com.telvovik.ipivi.usecase.CategoryUseCase;
import com.telvovik.ipivi.usecase.SubCategoryInteractor;
import com.telvovik.ipivi.usecase.SubCategoryUseCase;
import com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenter;
import com.telvovik.ipivi.ui.data_selection.category.SelectCategoryPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модуль для реализации зависимостей DataSelection
 */
public final class DataSelectionModule {

    /**
     * Создание use case для DataSelection для главных категорий
     * <p>
     * @param categoryRepository репозиторий для работы с запросами категорий
     * @return  {@link CategoryUseCase} интерфейс для взаимодействия с use case для главных категорий для DataSelection
     */
    public final CategoryUseCase provideCategoryUseCase(CategoryRepository categoryRepository) {
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        // This builds the same interactor type as CategoryModule, but the binding lives in this
        // module. The two do not share instances.
        return new CategoryInteractor(categoryRepository);
    }

    /**
     * Создание presenter для DataSelection
     * <p>
     * @param categoryUseCase use case для главных категорий для DataSelection
     * @param subCategoryUseCase use case для дочерних категорий для DataSelection
     * @return {@link SelectCategoryPresenter} интерфейс для взаимодействия с presenter для DataSelection
     */
    public final SelectCategoryPresenter providePresenter(CategoryUseCase categoryUseCase, SubCategoryUseCase subCategoryUseCase) {
        // Both use cases are passed to j_2.b in the order the presenter's constructor takes them.
        // The name strings match the parameters.
        Intrinsics.checkParameterIsNotNull(categoryUseCase, "categoryUseCase");
        Intrinsics.checkParameterIsNotNull(subCategoryUseCase, "subCategoryUseCase");
        // The presenter needs both the top-level and the child category use case. Dropping either
        // provider breaks this binding.
        return new SelectCategoryPresenterImpl(categoryUseCase, subCategoryUseCase);
    }

    /**
     * Создание use case для DataSelection для получения дочерних категорий
     * <p>
     * @param categoryRepository репозиторий для работы с запросами категорий
     * @return  {@link SubCategoryUseCase} интерфейс для взаимодействия с use case для дочерних категорий для DataSelection
     */
    public final SubCategoryUseCase provideSubCategoryUseCase(CategoryRepository categoryRepository) {
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        // Uses the same CategoryRepository type as provideCategoryUseCase. Each call builds a new
        // SubCategoryInteractor.
        return new SubCategoryInteractor(categoryRepository);
    }

}
