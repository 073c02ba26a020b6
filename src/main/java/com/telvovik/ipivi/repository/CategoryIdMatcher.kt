/*
 * Predicate that passes a category whose id equals the stored id, compared by value with ==.
 */
package com.telvovik.ipivi.repository

import com.telvovik.ipivi.data.model.CategoryModel
import io.reactivex.functions.Predicate

internal class CategoryIdMatcher(val id: Long?) : Predicate<CategoryModel> {
    override fun test(category: CategoryModel): Boolean {
        return category.id == id
    }
}
