/*
 * Shows a fixed list of categories as rows of a RecyclerView, one text row per category, and
 * reports a tap on a row's text through onCategoryClick with that row's category. The list is read
 * as given and never changed here, so itemCount stays equal to its size.
 */
package com.telvovik.ipivi.ui.ads.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.swapix.pl.R
import com.telvovik.ipivi.data.model.CategoryModel

/**
 * The horizontal strip of subcategories above the ads of a category.
 */
class CategoryAdapter(
    private val categories: List<CategoryModel>,
    private val onCategoryClick: (CategoryModel) -> Unit,
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_list_slider, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.categoryNameView.text = category.name
        // The listener is set again on every bind, so a recycled row reports the category it shows
        // now, not the one it showed before.
        holder.categoryNameView.setOnClickListener { onCategoryClick(category) }
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryNameView: TextView = view.findViewById(R.id.categoryNameTextView)!!
    }
}
