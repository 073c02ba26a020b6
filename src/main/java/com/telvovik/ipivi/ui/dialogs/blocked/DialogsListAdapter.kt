package com.telvovik.ipivi.ui.dialogs.blocked

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.data.model.SelectableDialogModel
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.loadProgressiveImage
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.util3.DateFormatter
import com.swapix.pl.R
import kotlinx.android.synthetic.main.loading.view.*
import kotlinx.android.synthetic.main.rv_item_dialog.view.*

/**
 * [RecyclerView] adapter to display a list of [SelectableDialogModel]s.
 *
 * Items are selected and deselected with a long click, or with a plain click while in selection mode.
 */
class DialogsListAdapter(
        private val allDialogsListener: DialogActionListener,
        private val selectable: Boolean) : BaseDialogsAdapter<SelectableDialogModel>() {

    // While true, a plain click toggles selection instead of opening the dialog.
    var selectionMode: Boolean = false

    // The same flag under the name the dialogs screen sets it by.
    var isSelectionMode: Boolean
        get() = selectionMode
        @JvmName("setIsSelectionMode")
        set(value) {
            selectionMode = value
        }

    // Kept in step with each toggle and reset to 0 by removeSelected() and deselectAll().
    private var selectedCount: Int = 0

    private val clickListener = View.OnClickListener {
        if (selectionMode) {
            longClickListener.onLongClick(it)
        } else {
            allDialogsListener.onDialogClick(it.tag as SelectableDialogModel)
        }
    }

    // The entry is looked up by equality, so the instance stored in dataList is toggled, not
    // necessarily the tagged one.
    private val longClickListener = View.OnLongClickListener {
        val dialogModel = it.tag as SelectableDialogModel
        val id = dataList.indexOf(dialogModel)
        if (id >= 0) {
            val currentModel = dataList[id]
            if (currentModel != null) {
                val isSelected = !currentModel.isSelected
                selectedCount += if (isSelected) 1 else -1
                currentModel.isSelected = isSelected
                notifyItemChanged(id)
                allDialogsListener.onSelectionCountChanged(selectedCount)
            }
        }
        // Returning true consumes the long click, so no plain click follows it.
        return@OnLongClickListener true
    }

    // The stored entry's selection flag carries over to the new model.
    fun updateDialog(updatedDialogModel: SelectableDialogModel) {
        val id = dataList.indexOf(updatedDialogModel)
        if (id >= 0) {
            val oldModel = dataList[id]
            if (oldModel != null) {
                updatedDialogModel.isSelected = oldModel.isSelected

                dataList.removeAt(id)

                // A newer serverDate moves the dialog to the top; an unchanged date, or an entry
                // already at index 0, is replaced in place.
                if (oldModel.serverDate == updatedDialogModel.serverDate || id == 0) {
                    dataList.add(id, updatedDialogModel)
                    notifyItemChanged(id)
                } else {
                    dataList.add(0, updatedDialogModel)
                    notifyItemMoved(id, 0)
                    notifyItemChanged(0)
                }
            } else {
                dataList.add(id, updatedDialogModel)
                notifyItemInserted(id)
            }
        } else {
            // A dialog not yet in the list is inserted at the top.
            dataList.add(0, updatedDialogModel)
            notifyItemInserted(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // view type 1 is a dialog row, any other type shows the loader
        return if (viewType == 1) {
            val view = inflater.inflate(R.layout.rv_item_dialog, parent, false)
            DialogViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.loading, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DialogViewHolder -> holder.bind(position)
            is LoadingViewHolder -> holder.showProgress()
        }
    }

    fun removeSelected() {
        selectedCount = 0
        // filter() builds a separate list, so entries can be removed from dataList while looping.
        // Each index is read before its removal, so notifyItemRemoved gets the position after
        // earlier removals.
        dataList.filter {
            it?.isSelected ?: false
        }.forEach {
            val id = dataList.indexOf(it)
            dataList.remove(it)
            notifyItemRemoved(id)
        }
    }

    fun deselectAll() {
        selectedCount = 0
        dataList.filter {
            it?.isSelected ?: false
        }.forEach {
            it?.isSelected = false
            val id = dataList.indexOf(it)
            notifyItemChanged(id)
        }
    }

    fun clearSelection() = deselectAll()

    @Suppress("UNCHECKED_CAST")
    fun getSelectedItems(): List<SelectableDialogModel> {
        // Null entries never pass this filter, so the returned list holds no nulls.
        return dataList.filter {
            it?.isSelected == true
        } as List<SelectableDialogModel>
    }

    inner class DialogViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private fun backgroundFor(model: SelectableDialogModel) = ContextCompat.getDrawable(
                itemView.context,
                when {
                    // Selection takes precedence over the unread background.
                    model.isSelected -> R.drawable.background_list_dialog_item_selected
                    model.countNew > 0 -> R.drawable.background_list_dialog_item_unread
                    else -> R.drawable.background_list_dialog_item
                })

        private fun updateMessageCount(count: Long) {
            if (count > 0) {
                itemView.message_count.invisible()
                // Counts up to 99999 show as digits; 100000 and above show the fixed "more than
                // max" string.
                itemView.message_count.text = if (count <= 99999) {
                    count.toString()
                } else {
                    itemView.message_count.context.getString(R.string.screen_messages_list_item_message_count_more_than_max)
                }
            } else {
                itemView.message_count.show(false)
            }
        }

        private fun bindAvatar(model: SelectableDialogModel) {
            // The photo loads only when unselected, because the selected avatar replaces it.
            if (!model.isSelected) {
                itemView.dialogs_avatar.loadProgressiveImage(model.userPhoto)
            }
            itemView.dialogs_avatar_selected.show(model.isSelected)
            itemView.dialogs_avatar.show(!model.isSelected)
        }

        fun bind(position: Int) {
            // A null entry leaves the holder's views as previously bound.
            val model = dataList[position] ?: return
            itemView.background = backgroundFor(model)
            itemView.dialogs_all_username.text = model.userName
            itemView.dialogs_all_short_message.text = model.message
            bindAvatar(model)
            updateMessageCount(model.countNew)
            itemView.dialogs_all_date.text = DateFormatter.formatDate(model.date, "yyyy.MM.dd HH:mm")
            // The click listeners read the model back from this tag.
            itemView.tag = model
            itemView.setOnClickListener(clickListener)
            if (!selectable) {
                itemView.setOnLongClickListener(longClickListener)
            }
        }
    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showProgress() {
            itemView.progressBar.invisible()
        }
    }

    interface DialogActionListener {

        fun onSelectionCountChanged(count: Int)

        fun onDialogClick(dialogModel: SelectableDialogModel)
    }
}
