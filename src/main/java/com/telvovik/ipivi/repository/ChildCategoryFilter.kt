/*
 * Predicate that passes only categories whose parentId equals the given parentId, which selects
 * one parent's direct children.
 */
package com.telvovik.ipivi.repository

import com.telvovik.ipivi.data.model.CategoryModel
import io.reactivex.functions.Predicate

internal class ChildCategoryFilter(val parentId: Long) : Predicate<CategoryModel> {
    override fun test(t: CategoryModel): Boolean {
        return t.parentId == parentId
    }
}
