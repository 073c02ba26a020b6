/*
 * Callbacks from the chat popup menu: delete chat, block user, dismissal.
 */
package com.telvovik.ipivi.ui.chat.popupmenu;

public interface ChatMenuActionListener {

    void onDeleteChat();

    void onBlockUser();

    void onMenuDismissed();
}
