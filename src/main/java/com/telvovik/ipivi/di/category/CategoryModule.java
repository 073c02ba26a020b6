package com.telvovik.ipivi.di.category;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.usecase.CategoryInteractor;
import com.telvovik.ipivi.usecase.CategoryUseCase;
import com.telvovik.ipivi.ui.category.CategoryPresenter;
import com.telvovik.ipivi.ui.category.CategoryPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модуль для реализации зависимостей Category
 */
public final class CategoryModule {

    /**
     * Создание use case для Category
     * <p>
     * @param categoryRepository репозиторий для работы с запросами категорий
     * @return  {@link CategoryUseCase} интерфейс для взаимодействия с use case для Category
     */
    public final CategoryUseCase provideUseCase(CategoryRepository categoryRepository) {
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        // Every call builds a new interactor over the given repository. Nothing is cached in the
        // module.
        return new CategoryInteractor(categoryRepository);
    }

    /**
     * Создание presenter для Category
     * <p>
     * @param categoryUseCase use case для Category
     * @return {@link CategoryPresenter} интерфейс для взаимодействия с presenter для Category
     */
    public final CategoryPresenter providePresenter(CategoryUseCase categoryUseCase) {
        Intrinsics.checkParameterIsNotNull(categoryUseCase, "categoryUseCase");
        // Every call returns a new presenter bound to the use case it is given.
        return new CategoryPresenterImpl(categoryUseCase);
    }


}
