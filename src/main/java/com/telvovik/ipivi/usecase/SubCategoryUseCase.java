/*
 * Contract for loading a sub-category page under a parent category id.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.sub_category.state.CategoryPage;

import io.reactivex.Single;

public interface SubCategoryUseCase {

    public Single<CategoryPage> getSubCategories(Long parentId);
}
