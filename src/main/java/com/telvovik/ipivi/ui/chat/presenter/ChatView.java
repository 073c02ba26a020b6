/*
 * View operations a chat presenter drives: show a message, scroll, clear and enable input.
 */
package com.telvovik.ipivi.ui.chat.presenter;

import com.telvovik.ipivi.data.model.MessageModel;

public interface ChatView extends ChatBaseView {

    void showMessage(MessageModel message);

    void scrollToBottom();

    void clearInput();

    void setInputEnabled(boolean enabled);
}
