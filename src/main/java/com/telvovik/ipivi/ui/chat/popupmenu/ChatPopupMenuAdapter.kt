/*
 * Supplies the rows of the chat popup menu, which start as block user and delete chat. Each row's
 * click goes to the hosting context as a menu listener, followed by onMenuDismissed. Setting
 * isChatNotEmpty adds or removes the delete item through setDeleteChatEnabled. Each row's
 * background depends on its position in the current list.
 */
package com.telvovik.ipivi.ui.chat.popupmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvovik.ipivi.ui.chat.model.ChatMenuItem
import com.telvovik.ipivi.ui.chat.popupmenu.ChatMenuActionListener as ChatMenuClickListener
import com.swapix.pl.R

class ChatPopupMenuAdapter(private val context: Context) : BaseAdapter() {

    // The hosting context is expected to implement the listener
    private val chatMenuClickListener by lazy { context as ChatMenuClickListener }

    private val menuItems = mutableListOf(ChatMenuItem.BLOCK_USER, ChatMenuItem.DELETE_CHAT)

    /**
     * With two items, position 0 gets the first background and position 1 the last. With one item,
     * that row gets the single background.
     */
    private fun getItemBackground(position: Int) = ContextCompat.getDrawable(
        context,
        when {
            count <= 1 -> R.drawable.item_popup_menu_single_background
            position == 0 -> R.drawable.item_popup_menu_first_background
            position == count - 1 -> R.drawable.item_popup_menu_last_background
            else -> R.drawable.item_popup_menu_normal_background
        }
    )

    /**
     * Enabling appends the item after block user. It returns early when the item is already
     * present, so no duplicate is added and no refresh is sent.
     */
    fun setDeleteChatEnabled(enabled: Boolean) {
        if (enabled) {
            if (menuItems.contains(ChatMenuItem.DELETE_CHAT)) {
                return
            }
            menuItems.add(ChatMenuItem.DELETE_CHAT)
        } else {
            menuItems.remove(ChatMenuItem.DELETE_CHAT)
        }
        notifyDataSetChanged()
    }

    /**
     * Only a chat with messages can be deleted, so the delete item follows this flag.
     */
    var isChatNotEmpty: Boolean = true
        set(value) {
            field = value
            setDeleteChatEnabled(value)
        }

    override fun getCount() = menuItems.size

    override fun getItem(position: Int) = menuItems[position]

    /**
     * Ids come from the enum ordinal, so an item keeps the same id when the other item is removed.
     */
    override fun getItemId(position: Int) = menuItems[position].ordinal.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val inflater = LayoutInflater.from(context)
        val item = getItem(position)
        // A recycled view gets its background, click listener and, for a TextView, its text and
        // color set again below, so the previous row's values are replaced.
        val menuView = convertView ?: inflater.inflate(R.layout.item_chat_popup_menu, parent, false)

        val textColor = ContextCompat.getColorStateList(context, item.colorRes)

        menuView.background = getItemBackground(position)
        (menuView as? TextView)?.apply {
            setText(item.titleRes)
            setTextColor(textColor)
        }

        menuView.setOnClickListener {
            when (item) {
                ChatMenuItem.BLOCK_USER -> chatMenuClickListener.onBlockUser()
                ChatMenuItem.DELETE_CHAT -> chatMenuClickListener.onDeleteChat()
            }
            chatMenuClickListener.onMenuDismissed()
        }

        return menuView
    }
}
