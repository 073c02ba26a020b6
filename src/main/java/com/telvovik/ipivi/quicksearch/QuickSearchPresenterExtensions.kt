package com.telvovik.ipivi.quicksearch

/**
 * Kotlin form of BaseSearchPresenter.searchHints with its default: immediately = true pushes the
 * query even when it equals the last one.
 */
fun BaseSearchPresenter.search(query: String, immediately: Boolean = false) = searchHints(query, immediately)
