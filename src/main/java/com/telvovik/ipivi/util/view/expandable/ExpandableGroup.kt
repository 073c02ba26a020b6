/*
 * ExpandableAdapter reads children to build rows, isInitiallyExpanded on each setParentList, and
 * isInitiallyExpandable on every toggle.
 */
package com.telvovik.ipivi.util.view.expandable

/**
 * A group of an expandable list: its child rows, and whether it can expand and starts expanded.
 */
interface ExpandableGroup<T> {
    val children: List<T>

    fun isInitiallyExpandable(): Boolean

    fun isInitiallyExpanded(): Boolean
}
