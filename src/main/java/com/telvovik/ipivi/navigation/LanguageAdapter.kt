/*
 * Shows one flag image per Language entry in a RecyclerView. The enabled language appears in the
 * active image view, and every other language appears in the clickable non-active one. Selection
 * lives in each entry's isEnabled flag rather than in the adapter, so rows reflect whatever those
 * flags hold when they bind. Tapping a non-active flag enables only that language, rebinds every
 * row and then reports the choice to the LanguageClickListener.
 */
package com.telvovik.ipivi.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.util.Language
import com.swapix.pl.R

class LanguageAdapter(
        private val languageClickListener: LanguageClickListener
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Positions follow enum declaration order, so row 0 is the first declared Language.
     */
    private val languages = Language.values().toList()

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        if (language.isEnabled) {
            holder.activeLanguageView.setImageDrawable(ContextCompat.getDrawable(holder.activeLanguageView.context, language.flagRes))
            holder.activeLanguageView.visibility = View.VISIBLE
            holder.nonActiveLanguageView.visibility = View.GONE
            // Rows are recycled, so a click handler left over from an earlier non-active binding
            // of this holder is removed here.
            holder.nonActiveLanguageView.setOnClickListener(null)
        } else {
            holder.nonActiveLanguageView.setImageDrawable(ContextCompat.getDrawable(holder.activeLanguageView.context, language.flagRes))
            holder.activeLanguageView.visibility = View.GONE
            holder.nonActiveLanguageView.visibility = View.VISIBLE
            holder.nonActiveLanguageView.setOnClickListener {
                // Exactly one entry ends up enabled, and two rows change, so the whole list is
                // rebound before the listener is told.
                languages.forEach { lang ->
                    lang.isEnabled = lang == language
                }

                notifyDataSetChanged()
                languageClickListener.onLanguageSelected(language)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.drawer_language_item, parent, false)
        return LanguageViewHolder(itemView)
    }

    interface LanguageClickListener {
        fun onLanguageSelected(language: Language)
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val activeLanguageView: ImageView = view.findViewById<View>(R.id.active_language) as ImageView
        val nonActiveLanguageView: ImageView = view.findViewById<View>(R.id.non_active_language) as ImageView
    }

}
