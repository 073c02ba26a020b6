/*
 * Entries of the chat popup menu, each pairing a title string resource with a color selector
 * resource; delete chat uses its own selector.
 */
package com.telvovik.ipivi.ui.chat.model;

import com.swapix.pl.R;

public enum ChatMenuItem {

    BLOCK_USER(R.string.chat_menu_block_user, R.color.selector_menu_chat_default),
    DELETE_CHAT(R.string.chat_menu_delete_chat, R.color.selector_menu_chat_delete);

    private final int titleRes;
    private final int colorRes;

    ChatMenuItem(int titleRes, int colorRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getColorRes() {
        return colorRes;
    }
}
