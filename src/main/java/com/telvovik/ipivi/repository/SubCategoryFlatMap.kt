/*
 * Emits each category of the list in order, so getSubCategoryGroup can keep one parent's children
 * with ChildCategoryFilter.
 */
package com.telvovik.ipivi.repository

import com.telvovik.ipivi.data.model.CategoryModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object SubCategoryFlatMap :
    Function<List<CategoryModel>, ObservableSource<CategoryModel>> {
    override fun apply(t: List<CategoryModel>): ObservableSource<CategoryModel> {
        return Observable.fromIterable(t)
    }
}
