/*
 * Declares the screen callbacks for showing selectable dialogs and further batches of them,
 * confirming and reporting chat deletion, and receiving a channel id, on top of DialogsView.
 */
package com.telvovik.ipivi.ui.dialogs.blockeduser;

import com.telvovik.ipivi.data.model.SelectableDialogModel;

import java.util.List;

public interface ChatDialogsView extends DialogsView {

    void showDialogs(List<SelectableDialogModel> dialogs);

    void showMoreDialogs(List<SelectableDialogModel> dialogs);

    void showConfirmDialogDeleteChats(int selectedCount, List<SelectableDialogModel> deletedChats);

    void onSuccessRemoveDialogs();

    /** The channel that carries changes of the user's dialogs. */
    void onChannelSelected(String channelId);
}
