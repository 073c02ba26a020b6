/*
 * Mutable holder for the blocked-users screen, with the current list and a loading flag exposed
 * through plain getters and setters without validation.
 */
package com.telvovik.ipivi.ui.dialogs.state;

import com.telvovik.ipivi.data.model.BlockedUserModel;

import java.util.List;

public final class BlockedUsersState {
    /**
     * Null until setBlockedUsers is called, and the setter stores the given reference as is.
     */
    private List<BlockedUserModel> blockedUsers;
    private boolean loading;

    public final List<BlockedUserModel> getBlockedUsers() {
        return this.blockedUsers;
    }

    public final void setBlockedUsers(List<BlockedUserModel> blockedUsers) {
        this.blockedUsers = blockedUsers;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }
}
