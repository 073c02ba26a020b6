package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;

import h.a.m_2;

/**
 * Loads the subcategory page for one parent category.
 */
public interface SubCategoryUseCase {

    /**
     * A null parent id yields an error instead of a page.
     */
    public m_2<CategoryPage> getSubCategories(Long parentId);
}
