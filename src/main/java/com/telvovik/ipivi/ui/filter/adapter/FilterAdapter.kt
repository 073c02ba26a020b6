/*
 * Feeds a RecyclerView with filter rows of three kinds: FilterItem rows,
 * SpecificationForSelectModel rows, and a divider for any other ListItem. getItemViewType picks
 * the kind, onCreateViewHolder inflates a matching layout, and onBindViewHolder fills it from the
 * item's filterType and value. User actions leave the adapter only through FilterItemListener
 * calls. The two price rows are edited in place through TextWatchers that write into the shared
 * priceFrom and priceTo fields, so each row can check its value against the other and report
 * whether the range is valid.
 */
package com.telvovik.ipivi.ui.filter.adapter

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.SpecificationForSelectModel
import com.telvovik.ipivi.data.model.filter.PublishAt
import com.telvovik.ipivi.data.model.filter.SortBy
import com.telvovik.ipivi.ui.filter.FilterFields.FilterType
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.isSwapixNg
import com.telvovik.ipivi.util2.showKeyboard
import com.swapix.pl.R

/**
 * mDataSet is changed in place by replaceItem and setItems, so a list passed in by the caller
 * changes along with the adapter.
 */
class FilterAdapter(private val mDataSet: MutableList<ListItem> = mutableListOf(), val listener: FilterItemListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Last lower price parsed from the FILTER_PRICE_FROM row, 0 when that field is empty; the
     * FILTER_PRICE_TO watcher reads it for range checking.
     */
    private var priceFrom: Int = 0
    /**
     * Last upper price parsed from the FILTER_PRICE_TO row, 0 when empty; the lower-bound check
     * treats 0 as no upper limit.
     */
    private var priceTo: Int = 0

    override fun getItemCount() = mDataSet.size

    /**
     * indexOf relies on FilterItem.equals, which compares only filterType, so a new FilterItem of
     * the same type with a different value takes the old one's position; when no item of that type
     * is in the list, nothing changes and nothing is redrawn.
     */
    fun replaceItem(filterItem: FilterItem<*>) {
        val indexOf = mDataSet.indexOf(filterItem)

        if (indexOf >= 0) {
            mDataSet.removeAt(indexOf)
            mDataSet.add(indexOf, filterItem)
            notifyItemChanged(indexOf)
        }
    }

    /**
     * A null list leaves the adapter empty; the whole list is redrawn in both cases.
     */
    fun setItems(filters: List<ListItem>?) {
        mDataSet.clear()
        if (filters != null) mDataSet.addAll(filters)
        notifyDataSetChanged()
    }

    /**
     * Year-from and year-to filters get TYPE_SPECIFICATION_YEAR so they use the specification
     * layout. Every other FilterItem gets TYPE_ITEM, and an item that is neither a FilterItem nor
     * a SpecificationForSelectModel becomes a divider.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mDataSet[position]
        return when (item) {
            is FilterItem<*> -> {
                if (item.filterType == FilterType.FILTER_YEAR_FROM || item.filterType == FilterType.FILTER_YEAR_TO) TYPE_SPECIFICATION_YEAR
                else TYPE_ITEM
            }
            is SpecificationForSelectModel -> TYPE_SPECIFICATION
            else -> TYPE_DIVIDER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both specification types share one layout and holder class; onBindViewHolder tells
            // them apart by the item's class.
            TYPE_SPECIFICATION, TYPE_SPECIFICATION_YEAR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_specification, parent, false)
                SpecificationViewHolder(view)
            }
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_layout, parent, false)
                FilterViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_show_ad_divider_layout, parent, false)
                DividerViewHolder(view)
            }
        }
    }

    /**
     * Picks a branch by the pair of holder class and item class. A pair that matches no branch,
     * such as a divider, gets no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataSet[position]

        val view = holder.itemView
        val context = view.context

        when {
            holder is FilterViewHolder && item is FilterItem<*> -> {
                val filterItem = item as FilterItem<Any>
                holder.icon.visibility = View.VISIBLE
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, filterItem.filterType.icon))
                val nameFilter = context.getString(filterItem.filterType.nameString)
                holder.title.text = nameFilter

                // Location rows show a count instead of the value text. Other rows hide and blank
                // the count views, because a recycled holder may still show them from an earlier
                // location row.
                when (filterItem.filterType) {
                    FilterType.FILTER_LOCATION -> {
                        holder.valueTextView.hide()
                    }
                    else -> {
                        holder.countLocationsTextView.hide()
                        holder.clearLocationsButton.hide()
                        holder.countLocationsTextView.text = ""
                    }
                }

                // dividerMini and dividerBig choose which of the row's two separators shows. The
                // two type sets don't overlap, so a row shows at most one, and types in neither
                // set show none.
                val dividerMini = when (filterItem.filterType) {
                    FilterType.FILTER_CATEGORY, FilterType.FILTER_PRICE_FROM, FilterType.FILTER_SORT_BY -> {
                        true
                    }
                    else -> false
                }

                val dividerBig = when (filterItem.filterType) {
                    FilterType.FILTER_LOCATION, FilterType.FILTER_PRICE_TO, FilterType.FILTER_PUBLISHED_WITHIN -> {
                        true
                    }
                    else -> false
                }

                val priceItem = when (filterItem.filterType) {
                    FilterType.FILTER_PRICE_TO, FilterType.FILTER_PRICE_FROM -> {
                        true
                    }
                    else -> false
                }

                when {
                    dividerMini -> holder.dividerMini.visibility = View.VISIBLE
                    else -> {
                        holder.dividerMini.visibility = View.GONE
                    }
                }

                when {
                    dividerBig -> holder.divider.visibility = View.VISIBLE
                    else -> {
                        holder.divider.visibility = View.GONE
                    }
                }

                // Detaches the watcher that a recycled EditText kept in its tag from an earlier
                // binding. Without this, one EditText would collect several watchers, each still
                // writing into priceFrom or priceTo for its old row.
                with(holder.valueEditText) {
                    if (tag is TextWatcher) {
                        removeTextChangedListener(tag as TextWatcher)
                        tag = null
                    }
                    when {
                        priceItem -> {
                            holder.valueEditText.visibility = View.VISIBLE
                            holder.valueTextView.visibility = View.GONE

                            // true when this field holds the upper price bound
                            var priceTo = false

                            // The lower field's keyboard action moves on to the next field; the
                            // upper field's closes input with Done.
                            when (filterItem.filterType) {
                                FilterType.FILTER_PRICE_FROM -> {
                                    imeOptions = EditorInfo.IME_ACTION_NEXT
                                }

                                FilterType.FILTER_PRICE_TO -> {
                                    priceTo = true
                                    imeOptions = EditorInfo.IME_ACTION_DONE
                                }

                                else -> {
                                }
                            }

                            holder.valueEditText.onFocusChangeListener = FocusListener(holder)
                            // The row click is cleared here because taps on a price row go through
                            // contentFilterLayout instead.
                            holder.itemView.setOnClickListener(null)

                            val watcher = object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                    // Detaches itself before rewriting the text, because setText
                                    // would otherwise call this method again; it is attached again
                                    // at the end.
                                    holder.valueEditText.removeTextChangedListener(this)

                                    // Keeps digits only, so "12a3" becomes "123". This bare
                                    // number, not the formatted text, is what onValueChanged
                                    // receives.
                                    var priceText = s.toString().replace(Regex("[^0-9]"), "")

                                    listener?.onValueChanged(filterItem.filterType, priceText)

                                    if (priceText.isNotEmpty()) {

                                        // In isSwapixNg mode the cursor index is saved before
                                        // formatting. A cursor at 0 or 1 is then placed two
                                        // characters further on, so 1 becomes 3; a cursor further
                                        // right stays at its old index.
                                        if (isSwapixNg()) {
                                            val a = holder.valueEditText.selectionStart

                                            val b = holder.valueEditText.selectionStart + 2

                                            priceText = context.getString(R.string.filter_price_format, priceText)
                                            val sb = holder.valueEditText
                                            sb.setText(priceText)

                                            if (a <= 1) {
                                                Selection.setSelection(
                                                    holder.valueEditText.text,
                                                    b
                                                )
                                            } else {
                                                Selection.setSelection(
                                                    holder.valueEditText.text,
                                                    a
                                                )
                                            }
                                        } else {
                                            // Restores the cursor to its index from before the
                                            // text was reformatted.
                                            val a =
                                                holder.valueEditText.selectionStart

                                            priceText = context.getString(R.string.filter_price_format, priceText)
                                            val sb = holder.valueEditText
                                            sb.setText(priceText)
                                            Selection.setSelection(
                                                holder.valueEditText.text,
                                                a
                                            )
                                        }
                                    } else {
                                        // An emptied field resets its own bound to 0, because
                                        // onTextChanged leaves the stored value unchanged when no
                                        // digits remain.
                                        holder.valueEditText.setText("")
                                        when {
                                            priceTo -> {
                                                this@FilterAdapter.priceTo = 0
                                            }
                                            else -> {
                                                this@FilterAdapter.priceFrom = 0
                                            }
                                        }
                                    }

                                    when {
                                        // The upper field shows an error when its value is below
                                        // the lower bound, for example from 500 and to 200. The
                                        // lower field shows one only while an upper bound of at
                                        // least 1 is set, so from 500 with an empty upper field
                                        // counts as valid. Only the row being edited changes its
                                        // error text, but each check reports validity to the
                                        // listener.
                                        priceTo -> {
                                            when {
                                                this@FilterAdapter.priceTo < this@FilterAdapter.priceFrom && priceText.isNotEmpty() -> {
                                                    holder.showErrorPrice()
                                                    listener?.onPriceValidChanged(false)
                                                }

                                                else -> {
                                                    holder.hideErrorPrice()
                                                    listener?.onPriceValidChanged(true)
                                                }
                                            }
                                        }
                                        else -> {
                                            when {
                                                this@FilterAdapter.priceFrom > this@FilterAdapter.priceTo && this@FilterAdapter.priceTo >= 1 && priceText.isNotEmpty() -> {
                                                    holder.showErrorPrice()
                                                    listener?.onPriceValidChanged(false)
                                                }

                                                else -> {
                                                    holder.hideErrorPrice()
                                                    listener?.onPriceValidChanged(true)
                                                }
                                            }
                                        }
                                    }

                                    holder.valueEditText.addTextChangedListener(this)
                                }

                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {

                                }

                                override fun onTextChanged(
                                    char: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    // Runs before afterTextChanged and stores this row's number in
                                    // the matching bound. toIntOrNull returns null for digit runs
                                    // beyond the Int range, so those are stored as 0.
                                    val price = char.toString().replace(Regex("[^0-9]"), "")

                                    if (price.length > 0) {
                                        when {
                                            priceTo -> {
                                                this@FilterAdapter.priceTo = price.toIntOrNull() ?: 0
                                            }
                                            else -> {
                                                this@FilterAdapter.priceFrom = price.toIntOrNull() ?: 0
                                            }
                                        }
                                    }


                                }
                            }

                            addTextChangedListener(watcher)
                            // The tag keeps the watcher so the next bind of this holder can remove
                            // it.
                            tag = watcher
                            holder.contentFilterLayout.setOnClickListener(EditTextClickListener(holder))
                        }
                        else -> {
                            // Resets imeOptions left by a recycled price row. The value text shows
                            // only when the item has a value, and a tap is handed to
                            // onFilterClick.
                            imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
                            holder.valueEditText.visibility = View.GONE
                            holder.valueTextView.visibility = if (filterItem.value != null) View.VISIBLE else View.GONE
                            holder.itemView.setOnClickListener {
                                listener?.onFilterClick(filterItem)
                            }
                        }
                    }
                }

                filterItem.value?.let {
                    when (it) {
                        is CategoryModel -> {
                            val categoryText = (it).name ?: ""
                            holder.valueTextView.text = categoryText
                        }

                        is IntArray -> {
                            // The array's size is shown as the location count; the plain value
                            // text stays hidden for this row.
                            val count = it.size

                            holder.valueTextView.hide()

                            if (count > 0) {

                                holder.countLocationsTextView.invisible()
                                holder.clearLocationsButton.invisible()

                                holder.countLocationsTextView.text = count.toString()
                                // Clearing blanks and hides the count views, notifies the
                                // listener, and sets the item's value to null, so a later bind of
                                // this item shows no count.
                                holder.clearLocationsButton.setOnClickListener {
                                    holder.countLocationsTextView.text = ""

                                    holder.countLocationsTextView.hide()
                                    holder.clearLocationsButton.hide()

                                    listener?.onLocationsCleared()

                                    filterItem.value = null
                                }
                            } else {
                                holder.countLocationsTextView.hide()
                                holder.clearLocationsButton.hide()
                            }
                        }

                        is Int -> {
                            // The price watcher is already attached at this point, so this text
                            // passes through afterTextChanged: it is formatted and also reported
                            // to onValueChanged.
                            holder.valueEditText.setText(it.toString())
                        }

                        is SortBy -> {
                            holder.valueTextView.setText(it.textValue)
                        }

                        is PublishAt -> {
                            holder.valueTextView.setText(it.textValue)
                        }

                        else -> {
                        }
                    }
                }
                    ?: run {
                        // With no value, both fields are blanked; on a price row this runs through
                        // the watcher, which resets that row's bound to 0.
                        holder.valueEditText.setText("")
                        holder.valueTextView.setText("")
                    }
            }

            // The specification name is always shown; its value text shows only when a value is
            // chosen. A tap goes to onSpecificationClick.
            holder is SpecificationViewHolder && item is SpecificationForSelectModel -> {
                val specItem: SpecificationForSelectModel = item
                holder.nameTextView.text = specItem.name.name
                when {
                    specItem.value != null -> {
                        holder.valueTextView.visibility = View.VISIBLE
                        val specValue = specItem.value
                        holder.valueTextView.text = specValue?.name
                    }
                    else -> {
                        holder.valueTextView.visibility = View.GONE
                    }
                }

                holder.itemView.setOnClickListener {
                    listener?.onSpecificationClick(specItem)
                }
            }

            // Year filters reach this branch through TYPE_SPECIFICATION_YEAR. Their value is shown
            // only when it is a SpecificationForSelectModel with a non-null inner value; otherwise
            // the value text is hidden.
            holder is SpecificationViewHolder && item is FilterItem<*> -> {
                val filterItem = item as FilterItem<Any>
                holder.nameTextView.text = context.getString(filterItem.filterType.nameString)

                val value = filterItem.value

                when {
                    value is SpecificationForSelectModel && value.value != null -> {
                        holder.valueTextView.visibility = View.VISIBLE
                        holder.valueTextView.text = value.value?.name
                    }
                    else -> {
                        holder.valueTextView.visibility = View.GONE
                    }
                }

                holder.itemView.setOnClickListener {
                    listener?.onFilterClick(filterItem)
                }
            }
        }
    }

    /**
     * Makes the row title's selected state follow the price field's focus. It is attached only in
     * the price branch, where the holder is a FilterViewHolder, so the cast holds.
     */
    private class FocusListener(private val holder: RecyclerView.ViewHolder) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val holder = holder as FilterViewHolder
            holder.title.isSelected = hasFocus
        }
    }

    /**
     * Tapping the content area of a price row focuses its field and opens the keyboard.
     */
    private class EditTextClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            val holder = holder as FilterViewHolder
            holder.valueEditText.requestFocus()
            holder.valueEditText.showKeyboard()
        }
    }

    /**
     * Looks up each view of item_filter_layout once per inflated row, so binding reuses these
     * references.
     */
    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.filterTypeItem)
        val title: TextView = itemView.findViewById(R.id.itemTitle)
        val valueEditText: EditText = itemView.findViewById(R.id.itemValue)
        val valueTextView: TextView = itemView.findViewById(R.id.itemValueTextView)
        val dividerMini: View = itemView.findViewById(R.id.dividerMini)
        val divider: View = itemView.findViewById(R.id.divider)
        val countLocationsTextView: TextView = itemView.findViewById(R.id.countLocationsTextView)
        val clearLocationsButton: ImageButton = itemView.findViewById(R.id.clearLocationsImageButton)
        val contentFilterLayout: LinearLayout = itemView.findViewById(R.id.contentFilterLayout)
        val errorPriceText: TextView = itemView.findViewById(R.id.errorPriceText)

        /**
         * These two helpers are what price validation calls to change errorPriceText's visibility.
         */
        fun showErrorPrice() = errorPriceText.invisible()
        fun hideErrorPrice() = errorPriceText.hide()
    }

    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val TYPE_DIVIDER = 1
        const val TYPE_ITEM = 2
        const val TYPE_SPECIFICATION = 3
        const val TYPE_SPECIFICATION_YEAR = 5
    }
}
