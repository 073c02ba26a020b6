/*
 * Emits each category of the list in order, like CategoryFlatMapById, so getRootCategories can
 * apply RootCategoryFilter.
 */
package com.telvovik.ipivi.repository

import com.telvovik.ipivi.data.model.CategoryModel
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object RootCategoryFlatMap : Function<List<CategoryModel>, Observable<CategoryModel>> {
    override fun apply(categories: List<CategoryModel>): Observable<CategoryModel> {
        return Observable.fromIterable(categories)
    }
}
