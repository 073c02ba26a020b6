/*
 * Exposes the chat presenter that a dependency graph builds for callers.
 */
package com.telvovik.ipivi.chat.di;

import com.telvovik.ipivi.ui.chat.ChatPresenter;

public interface ChatComponent {

    ChatPresenter presenter();
}
