/*
 * Category use case that returns the repository's root categories, with no filtering or caching in
 * between.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.data.model.CategoryModel;

import java.util.List;

import io.reactivex.Single;

public final class CategoryInteractor implements CategoryUseCase {

    private final CategoryRepository categoryRepository;

    public CategoryInteractor(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    @Override
    public Single<List<CategoryModel>> getCategories() {
        // Only the root level is requested here. Children are loaded by parent id in
        // SubCategoryInteractor.
        return categoryRepository.getRootCategories();
    }
}
