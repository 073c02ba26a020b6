package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;

import h.a.m_2;

/**
 * Loads the subcategory group for a parent category.
 */
public final class SubCategoryInteractor implements SubCategoryUseCase {

    private final CategoryRepository categoryRepository;

    public SubCategoryInteractor(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    @Override
    public m_2<CategoryPage> getSubCategories(Long parentId) {
        m_2<CategoryPage> page;
        // A null parent fails with a RuntimeException and makes no repository call.
        if (parentId != null) {
            page = categoryRepository.getSubCategoryGroup(parentId.longValue());
        } else {
            page = m_2.a(new RuntimeException("Parent category is not set"));
        }

        return page;
    }
}
