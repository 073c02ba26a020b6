/*
 * Pairs a filter type with a changeable value as a list row; equality and hash use only
 * filterType, so rows with different values still match.
 */
package com.telvovik.ipivi.ui.filter.adapter

import com.telvovik.ipivi.ui.filter.FilterFields.FilterType

class FilterItem<T>(val filterType: FilterType, var value: T? = null) : ListItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterItem<*>

        return filterType == other.filterType
    }

    override fun hashCode(): Int {
        return filterType.hashCode()
    }
}
