package com.telvovik.ipivi.repository

import com.telvovik.ipivi.data.model.CategoryModel
import io.reactivex.functions.Predicate

internal object RootCategoryFilter : Predicate<CategoryModel> {
    // top-level categories are the children of the root category (id 1)
    override fun test(category: CategoryModel): Boolean {
        // Only direct children pass, so grandchildren of category 1 are dropped.
        return category.parentId == 1L
    }
}
