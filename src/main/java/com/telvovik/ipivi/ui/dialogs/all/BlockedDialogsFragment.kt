/*
 * Blocked-users tab. It pages through the presenter's loadBlockedUsers, shows and appends blocked
 * users, and removes rows as users are unblocked. It keeps DialogsActivity's hasBlockedDialogs in
 * step with whether any blocked users remain. While attached it registers itself as the activity's
 * listener, so the activity's unblock-all and refresh actions reach it, and it drops that
 * registration on detach.
 */
package com.telvovik.ipivi.ui.dialogs.all

import android.content.Context
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.data.model.BlockedUserModel
import com.telvovik.ipivi.data.model.SelectableDialogModel
import com.telvovik.ipivi.di.blockedusers.BlockedUsersModule
import com.telvovik.ipivi.ui.dialogs.DialogsActivity
import com.telvovik.ipivi.ui.dialogs.blocked.BlockedUsersAdapter
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedDialogsView
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter

/**
 * The messages screen's second tab: the users the signed-in user has blocked, newest first, each
 * with an unblock button; the screen's menu offers to unblock them all.
 */
internal class BlockedDialogsFragment : BaseDialogsFragment<BlockedUsersAdapter>(), BlockedDialogsView,
        BlockedUsersAdapter.BlockedUserListener, DialogsActivity.UnblockAllListener, DialogsActivity.RefreshListener {

    @JvmField
    var blockedUsersPresenter: BlockedUsersPresenter? = null

    /**
     * Created on first use, in onViewCreated. It is given this fragment, which implements
     * BlockedUserListener and so receives each row's unblock.
     */
    override val dialogsAdapter: BlockedUsersAdapter by lazy { BlockedUsersAdapter(this) }

    fun buildPresenter(): BlockedUsersPresenter = AdvertisementPlatformApp.appComponent
            .blockedUsersComponent(BlockedUsersModule())
            .presenter()

    /**
     * Throws NullPointerException if called before the binder has set blockedUsersPresenter.
     */
    private fun presenter(): BlockedUsersPresenter = blockedUsersPresenter!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? DialogsActivity)?.setListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? DialogsActivity)?.setListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        blockedUsersPresenter?.clearDisposables()
    }

    override fun loadDialogs(refresh: Boolean, restart: Boolean) {
        presenter().loadBlockedUsers(refresh, restart)
    }

    /**
     * Unlike loadData, a pull leaves any error block as it is and passes true as the first flag.
     */
    override fun refreshDialogs() {
        resetPagination()
        presenter().loadBlockedUsers(true, false)
    }

    override fun onRefresh() {
        loadData()
    }

    override fun onUnblock(userModel: BlockedUserModel) {
        presenter().unblockUser(userModel)
    }

    override fun onUnblockAll() {
        presenter().refresh()
    }

    override fun showBlockedDialogs(list: MutableList<BlockedUserModel>) {
        showContent()
        dialogsAdapter.setItems(list)
        // Only a non-empty first page tells the activity there are blocked users. An empty list
        // sets the flag to false without showing the empty text.
        setHasBlocked(list.isNotEmpty())
    }

    override fun showMoreBlockedDialogs(list: MutableList<BlockedUserModel>) {
        dialogsAdapter.appendItems(list)
    }

    override fun successUnblockUser(entity: BlockedUserModel) {
        dialogsAdapter.removeUser(entity)
        // Removing the last row switches to the empty state, and its override also sets
        // hasBlockedDialogs to false.
        if (dialogsAdapter.itemCount == 0) {
            showEmptyState()
        }
        (activity as? DialogsActivity)?.onClose()
    }

    override fun successUnblockAllUsers() {
        dialogsAdapter.clearUsers()
        showEmptyState()
        (activity as? DialogsActivity)?.onClose()
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // Every path into the empty state, including unblock-all, clears the activity's flag here.
        setHasBlocked(false)
    }

    override fun turnOffPageableLoading() {
        stopPagination()
    }

    override fun onDialogUpdated(updatedDialogModel: SelectableDialogModel) {
    }

    private fun setHasBlocked(hasBlocked: Boolean) {
        (activity as? DialogsActivity)?.hasBlockedDialogs = hasBlocked
    }
}
