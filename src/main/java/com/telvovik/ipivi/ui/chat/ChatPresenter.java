/*
 * Defines the contract for a chat screen's presenter, tied through its base class to one chat id
 * and a CentrifugeClient. Subclasses supply all dialog, message, attachment, scrolling and
 * subscription behaviour. Both public displayMessages entry points funnel into the abstract
 * two-argument form, so that form is the single place where message display is implemented.
 */
package com.telvovik.ipivi.ui.chat;

import android.content.Context;

import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.data.model.DialogsMessagesModel;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.ui.chat.presenter.ChannelSubscriptionPresenter;

import kotlin.Pair;

import java.io.File;
import java.util.List;

public abstract class ChatPresenter extends ChannelSubscriptionPresenter<ChatView> {

    /**
     * Both arguments go straight to the subscription base class; this class keeps no fields of its
     * own.
     */
    public ChatPresenter(long chatId, CentrifugeClient webSocketService) {
        super(chatId, webSocketService);
    }

    public abstract void selectDialog(long selectedDialog);

    public abstract void selectMessage(long selectedDialog, long selectedMessage);

    public abstract void removeDialog(Long selectedDialogId);

    public abstract void sendMessage(Long selectedDialogId, String message, long draftId);

    public abstract void updateMessage(Long selectedDialogId, String editMessageText, long serverMessageId);

    public abstract void attachFile(Context context, File file);

    public abstract void scrollToPosition(Integer number);

    public abstract void displayMessages(Pair<DialogsMessagesModel, ? extends List<MessageModel>> messages, boolean ignoreSelectedDialog);

    /**
     * Being final, this shortcut always passes false, so subclasses change display only through
     * the two-argument form.
     */
    public final void displayMessages(Pair<DialogsMessagesModel, ? extends List<MessageModel>> messages) {
        displayMessages(messages, false);
    }

    // Default-argument bridge: bit 2 of mask means ignoreSelectedDialog was omitted and defaults to false.
    public static void displayMessages(ChatPresenter presenter, Pair<DialogsMessagesModel, ? extends List<MessageModel>> messages, boolean ignoreSelectedDialog, int mask, Object handler) {
        // A non-null handler is refused with an exception instead of being dispatched.
        if(handler == null) {
            // Example: mask 2 forces false even when true was passed; mask 0 keeps the caller's
            // value.
            if((mask & 2) != 0) {
                ignoreSelectedDialog = false;
            }

            presenter.displayMessages(messages, ignoreSelectedDialog);
        } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayMessages");
        }
    }

    public abstract void stopPolling();

    public abstract void unsubscribe();

}
