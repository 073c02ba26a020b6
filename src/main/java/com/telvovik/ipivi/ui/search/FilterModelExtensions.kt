/*
 * Gives FilterModel's emptySort an is-prefixed Boolean property; reading and writing it go
 * straight through to emptySort.
 */
package com.telvovik.ipivi.ui.search

import com.telvovik.ipivi.data.model.filter.FilterModel

/**
 * The search screen's name for FilterModel.emptySort: set when no sort order was chosen.
 */
internal var FilterModel.isEmptySort: Boolean
    get() = emptySort
    set(value) {
        emptySort = value
    }
