/*
 * Sub-category use case that loads the category page for a parent id from the repository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;

import io.reactivex.Single;

public final class SubCategoryInteractor implements SubCategoryUseCase {

    private final CategoryRepository categoryRepository;

    public SubCategoryInteractor(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    @Override
    public Single<CategoryPage> getSubCategories(Long parentId) {
        Single<CategoryPage> page;
        if (parentId != null) {
            page = categoryRepository.getSubCategoryGroup(parentId.longValue());
        } else {
            // A null parent id fails the Single at once with a RuntimeException, and the
            // repository is not called.
            page = Single.error(new RuntimeException("Parent category is not set"));
        }

        return page;
    }
}
