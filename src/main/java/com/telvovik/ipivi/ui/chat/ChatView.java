package com.telvovik.ipivi.ui.chat;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.ui.chat.model.ChatInputState;

import kotlin.Pair;

import java.util.List;

public interface ChatView extends com.telvovik.ipivi.ui.chat.presenter.ChatView {

    void setChatIds(long receiverId, long adId);

    void showAdDialog(AdModel ad, Pair<DialogsMessagesModel, ? extends List<MessageModel>> data);

    void showOptions(ChatInputState chatInputState);

    void showError(String str);

    void showMessages(List<MessageModel> list);

    void clearMessages();

    void showToast(String str);

    void appendMessages(List<MessageModel> list);

    void showTitle(String str);

    void showSubtitle(String str);

    void scrollToBottom2();

    void prependMessages(List<MessageModel> list);

    void showPageLoading(boolean show);

    void showProgressLoadFirstPage(boolean show);

    void setInputEnabled2(boolean enabled);

    void finishChat();

    void setRefreshing(boolean isRefreshing);

    void showEmptyState(boolean noMessages);

    void hideAdInfo();

    void showRetry();

    /**
     * The presenter reports the other side's channel events and the block/delete requests under
     * these names; each is the same view call as the one it forwards to, so the view state records
     * it once.
     */
    default void showUserJoined() {
        clearInput();
    }

    default void showBlockedState() {
        scrollToBottom();
    }

    default void setOnlineStatus(boolean online) {
        setInputEnabled(online);
    }

    default void setBlockingLoading(boolean loading) {
        showProgressDialog(loading);
    }

    void showProgressDialog(boolean show);

    void hideRetry();

    /**
     * A connection error replaces the list with the error block; any other error is shown in a
     * dialog.
     */
    void handleError(boolean isConnectionError, String errorMessage);

    /**
     * Loads the chat again.
     */
    default void reload() {
    }

    final class ChatViewDefaultsKt {
        /**
         * Bit 0 of the mask means no value was passed, so the flag becomes true. A non-null last
         * argument always throws.
         */
        public static void showPageLoading$$default(ChatView chatView, boolean z, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPageLoading");
            }
            if ((i2 & 1) != 0) {
                z = true;
            }
            chatView.showPageLoading(z);
        }

        /**
         * Same contract as showPageLoading$$default: mask bit 0 forces the flag to true, and a
         * non-null last argument throws.
         */
        public static void showProgressLoadFirstPage$$default(ChatView chatView, boolean z, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgressLoadFirstPage");
            }
            if ((i2 & 1) != 0) {
                z = true;
            }
            chatView.showProgressLoadFirstPage(z);
        }
    }
}
