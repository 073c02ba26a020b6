/*
 * Callback contract for a screen of blocked users: it receives first and further pages of them,
 * unblock results, and a signal to stop paged loading.
 */
package com.telvovik.ipivi.ui.dialogs.blockeduser;

import com.telvovik.ipivi.data.model.BlockedUserModel;

import java.util.List;

public interface BlockedDialogsView extends DialogsView {
    void successUnblockAllUsers();
    void successUnblockUser(BlockedUserModel entity);
    void showMoreBlockedDialogs(List<BlockedUserModel> list);
    void showBlockedDialogs(List<BlockedUserModel> list);
    void turnOffPageableLoading();
}
