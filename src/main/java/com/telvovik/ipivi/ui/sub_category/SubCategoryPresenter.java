/*
 * Contract the activity calls: load the subcategories of a category id, with isRefreshing picking
 * the progress style, and record an analytics event for a selection.
 */
package com.telvovik.ipivi.ui.sub_category;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.CategoryModel;

public abstract class SubCategoryPresenter extends BasePresenter<SubCategoryView> {

    public abstract void loadSubCategories(Long categoryId, boolean isRefreshing);

    public abstract void trackCategorySelection(String patternString, CategoryModel category, CategoryModel childCategory);
}
