/*
 * Turns a category list into an Observable that emits each category in order, so getCategoryById
 * can filter them by id.
 */
package com.telvovik.ipivi.repository

import com.telvovik.ipivi.data.model.CategoryModel
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CategoryFlatMapById : Function<List<CategoryModel>, Observable<CategoryModel>> {
    override fun apply(categories: List<CategoryModel>): Observable<CategoryModel> {
        return Observable.fromIterable(categories)
    }
}
