/*
 * Shows a fixed list of ContactType rows, each with two text views of which one is shown per row
 * type. Warning and "more" rows fill moreInfoView. Every other type shows nameView, styled from
 * the item's text, icon and colour resources. A tapped nameView reports its item through the
 * listener. The "more" row builds HTML text with one clickable span per page from PageCatalog, and
 * each span forwards its page as onPageSelected. Because the listener is nullable, taps are
 * dropped when none is given.
 */
package com.telvovik.ipivi.ui.show_ad.adapter

import android.os.Build
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.data.model.PageModel
import com.telvovik.ipivi.util.PageCatalog
import com.telvovik.ipivi.util2.setTextHtml
import com.swapix.pl.R

class ContactListAdapter(
    private val mDataSet: List<ContactType>,
    private val listener: ContactActionListener?
) : RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {
    /**
     * Character.toChars returns a surrogate pair for code points above 0xFFFF, so the resulting
     * String has two chars.
     */
    private fun getEmoji(value: Int): String = String(Character.toChars(value))

    // Appends a "thinking face" emoji on devices that can render it
    private fun formatWithEmoji(value: String): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) "$value ${getEmoji(0x1f914)}" else value

    override fun getItemCount(): Int = mDataSet.size

    /**
     * Holders are recycled, so every branch sets the visibility of both views; a row bound before
     * as another type would otherwise keep the old view shown.
     */
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = mDataSet[position]
        val context = holder.itemView.context
        when (item) {
            ContactType.CONTACT_BLOCKED_WARNING -> {
                holder.moreInfoView.text = formatWithEmoji(context.getString(item.textRes))
                holder.moreInfoView.setTextColor(ContextCompat.getColor(holder.itemView.context, item.colorRes))
                holder.moreInfoView.visibility = View.VISIBLE
                // The warning is centred, while the other rows keep the layout's gravity.
                holder.moreInfoView.gravity = Gravity.CENTER_HORIZONTAL
                holder.nameView.visibility = View.GONE
            }
            ContactType.CONTACT_MORE -> {
                // Spans follow the catalog's page order and are passed to setTextHtml as varargs;
                // an empty catalog gives an empty array.
                PageCatalog.instance.getPages()
                    .map { ModelClickSpan(it, this) }
                    .toTypedArray()
                    .let { spans ->
                        setTextHtml(
                            holder.moreInfoView,
                            context.getString(R.string.show_ad_contact_more_info),
                            *spans
                        )
                    }
                holder.moreInfoView.visibility = View.VISIBLE

                holder.nameView.visibility = View.GONE
            }
            else -> {
                // Every other type is a selectable contact option, shown only in nameView.
                holder.moreInfoView.visibility = View.GONE

                holder.nameView.visibility = View.VISIBLE
                holder.nameView.text = holder.itemView.context.getString(item.textRes)
                // The icon resource is set as the whole background, not as a compound drawable.
                holder.nameView.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    item.iconRes
                )
                holder.nameView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        item.colorRes
                    )
                )
                holder.nameView.setOnClickListener {
                    listener?.onContactSelected(item)
                }
            }
        }
    }

    /**
     * Reads the adapter's listener at click time, not when the span is built, so a null listener
     * makes the click a no-op.
     */
    private class ModelClickSpan(
        private val page: PageModel,
        private val adapter: ContactListAdapter
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            this.adapter.listener?.onPageSelected(page)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_show_add_contact, parent, false)
        )
    }

    /**
     * Both child views are looked up once per holder rather than on each bind.
     */
    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.nameContact)
        val moreInfoView: TextView = itemView.findViewById(R.id.moreInfo)
    }
}
