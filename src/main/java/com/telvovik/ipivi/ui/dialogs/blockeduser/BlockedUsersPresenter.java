/*
 * Abstract contract for the blocked-users list presenter on a BlockedDialogsView: unblocking one
 * user, refreshing, and paged loading with drop and restart flags.
 */
package com.telvovik.ipivi.ui.dialogs.blockeduser;

import com.telvovik.ipivi.data.model.BlockedUserModel;
import com.telvovik.ipivi.ui.dialogs.edit.input.BaseListPresenter;

public abstract class BlockedUsersPresenter extends BaseListPresenter<BlockedDialogsView> {


    public abstract void unblockUser(BlockedUserModel blockedUserModel);
    public abstract  void refresh();
    public abstract  void loadBlockedUsers(boolean dropData, boolean restart);


}
