/*
 * Column spans for the two-column search grid: view type 2 takes one column, type 3 takes both,
 * and any other type falls back to the banner lookup, with no adapter counted as type 0.
 */
package com.telvovik.ipivi.ui.search

import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter

class SpanSizeLookup(private val recyclerView: RecyclerView) : BannerAdapter.BannerSpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val itemType = recyclerView.adapter?.getItemViewType(position)
        return when(itemType) {
            2 -> 1
            3 -> 2
            else -> getSpanSizeForViewType(itemType ?: 0)
        }
    }
}
