/*
 * Binds a list of categories to slider items built from item_category_list_slider, where each item
 * is a single text view showing the category name. The constructor puts a root entry with a null
 * id at the front of the caller's own mutable list, but only when that list already has items, so
 * an empty list stays empty. Clicks on entries with an id pass that id to categoryClickListener.
 * The root entry at position 0 is drawn white on blue and takes no clicks; all other entries are
 * drawn black on white.
 */
package com.telvovik.ipivi.ui.main.category

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvovik.ipivi.data.model.CategoryModel
import com.swapix.pl.R

/**
 * Presents categories on screen, with a root category prepended as the first item
 */
class CategoryAdapter(private val items: MutableList<CategoryModel>, private val context: Context,
                      val categoryClickListener: (Long) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    init {
        if (items.isNotEmpty()) {
            val category = CategoryModel()
            category.id = null
            category.name = context.getString(R.string.main_screen_root_category)
            // The caller's list itself gains the root item, and every original position shifts by
            // one: a category that was at index 0 is now at position 1.
            items.add(0, category)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = items[position]
        holder.categoryNameView.text = category.name
        // Only items with an id get a click handler, so the root item, whose id is null, gets none
        // here.
        category.id?.let { id ->
            holder.categoryNameView.setOnClickListener {
                categoryClickListener(id)
            }
        }
        if (position == 0) {
            holder.categoryNameView.setGravity(Gravity.CENTER)
            holder.categoryNameView.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.categoryNameView.background = ContextCompat.getDrawable(context, R.drawable.background_blue_rounded_rectangle)
            // Cleared explicitly because a holder reused from a clickable row would otherwise keep
            // that row's listener.
            holder.categoryNameView.setOnClickListener(null)
        } else {
            holder.categoryNameView.gravity = Gravity.CENTER
            holder.categoryNameView.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            holder.categoryNameView.background =
                ContextCompat.getDrawable(context, R.drawable.background_white_rounded_rectangle)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_category_list_slider, parent, false)
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val categoryNameView: TextView = itemView.findViewById<View>(R.id.categoryNameTextView) as TextView
    }
}
