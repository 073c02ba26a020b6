/*
 * Shows search hints in a RecyclerView, binding each hint to one of two row styles depending on
 * whether it has a category. replaceHints and clear change the list passed to the constructor in
 * place. The stored query decides which part of a plain title is bolded. A row click hands its
 * hint to onItemClick when one was given.
 */
package com.telvovik.ipivi.quicksearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.ViewIds
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel
import com.telvovik.ipivi.util2.ViewExtensionsKt.hide
import com.telvovik.ipivi.util2.ViewExtensionsKt.invisible
import com.telvovik.ipivi.util3.SpannableTextHelper
import com.swapix.pl.R
import java.util.Locale

class QuickSearchAdapter (
    private val mDataSet: MutableList<SearchHintsModel> = mutableListOf(),
    private val onItemClick: ((SearchHintsModel) -> Unit)? = null
) : RecyclerView.Adapter<QuickSearchAdapter.HintViewHolder>() {

    /**
     * Until replaceHints sets the query it is empty, and every title contains an empty string, so
     * the bold branch is taken.
     */
    private var query = ""

    override fun getItemCount(): Int = mDataSet.size

    override fun onBindViewHolder(holder: HintViewHolder, position: Int) {
        val hint = mDataSet[position]

        when {
            // Checks run in order, so a hint with both categoryId and title is drawn as a category
            // row: its whole title bold in titleView and its category name in categoryView.
            hint.categoryId != null -> {
                hide(holder.adView)
                invisible(holder.titleView)
                invisible(holder.categoryView)

                holder.titleView.text = SpannableTextHelper.INSTANCE.boldText(hint.title ?: "")
                holder.categoryView.text = hint.categoryName ?: ""
            }

            hint.title != null -> {
                invisible(holder.adView)
                hide(holder.titleView)
                hide(holder.categoryView)

                // The match ignores case in the default locale: query "bike" against title "Red
                // Bike" is true, and boldSubstring then gets the unchanged title and query.
                if (hint.title.orEmpty().lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    holder.adView.text = SpannableTextHelper.INSTANCE.boldSubstring(hint.title ?: "", query)
                } else {
                    holder.adView.text = hint.title
                }
            }

            else -> {}
        }

        // Обработка клика
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(hint)
        }
    }

    /**
     * Notifies even when the old and new lists are both empty, unlike clear.
     */
    fun replaceHints(hintsList: List<SearchHintsModel>, query: String) {
        mDataSet.clear()
        this.query = query
        if (hintsList.isNotEmpty()) {
            mDataSet.addAll(hintsList)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quick_search_layout, parent, false)
        return HintViewHolder(view)
    }

    fun clear() {
        // On an empty list nothing happens, so query keeps its old value.
        if (mDataSet.isNotEmpty()) {
            mDataSet.clear()
            query = ""
            notifyDataSetChanged()
        }
    }

    inner class HintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.nameSearchTextView)
        val categoryView: TextView = itemView.findViewById(ViewIds.nameCategoryTextView)
        val adView: TextView = itemView.findViewById(ViewIds.nameAdTextView)
    }
}
