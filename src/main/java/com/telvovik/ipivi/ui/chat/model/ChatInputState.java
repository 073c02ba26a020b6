package com.telvovik.ipivi.ui.chat.model;

import com.swapix.pl.R;

/**
 * Input states for the chat screen; only ENABLED_ANSWER_AND_COUNT_STATE has no message, so
 * getMessageRes returns null for it.
 */
public enum ChatInputState {

    DISABLED_COUNT_STATE(R.string.chat_disabled_count_state_message, false),
    DISABLED_ANSWER_STATE(R.string.chat_disabled_answer_state_message, false),
    ENABLED_ANSWER_AND_COUNT_STATE(null, true);

    // Message shown while input is disabled; null when nothing needs to be shown.
    private final Integer messageRes;

    ChatInputState(Integer res, boolean needToEnable) {
        this.messageRes = res;
    }

    public final Integer getMessageRes() {
        return messageRes;
    }
}
