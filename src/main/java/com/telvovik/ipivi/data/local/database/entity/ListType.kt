/*
 * Enumerates four list kinds; lowerName returns each constant's name lowercased under the default
 * locale.
 */
package com.telvovik.ipivi.data.local.database.entity

import java.util.Locale

enum class ListType
{
    LIST_OF_CATEGORIES,
    LIST_OF_LOCATIONS,
    LIST_OF_COMPLAINTS,
    LIST_OF_PAGE;

    fun lowerName(): String {
        return this.name.lowercase(Locale.getDefault())
    }
}
