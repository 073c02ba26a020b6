/*
 * Holds one search hint: a title with an optional category id and name.
 */
package com.telvovik.ipivi.data.model.search_hints

data class SearchHintsModel(

    var title: String? = null,

    var categoryId: Long? = null,

    var categoryName: String? = null

)
