/*
 * Wraps a filtered category list in a CategoryPage, storing the list as items and the sum of the
 * categories' adCount values as page.
 */
package com.telvovik.ipivi.repository

import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.ui.sub_category.state.CategoryPage
import io.reactivex.functions.Function

internal object CategoryListToSummary :
    Function<List<CategoryModel>, CategoryPage> {
    override fun apply(t: List<CategoryModel>): CategoryPage {
        val categoryPage = CategoryPage()
        categoryPage.items = t
        if (t.isNotEmpty()) {
            var total = 0
            for (categoryModel in t) {
                total += categoryModel.adCount ?: 0
            }
            // For example, adCounts 3, null and 5 give page 8; for an empty list, page keeps
            // whatever value CategoryPage starts with.
            categoryPage.page = total
        }
        return categoryPage
    }
}
