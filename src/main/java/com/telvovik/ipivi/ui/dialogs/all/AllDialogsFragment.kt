/*
 * Shows a list of chat dialogs either as a main tab or as search results, chosen by a boolean
 * fragment argument. In tab mode it registers with the hosting DialogsActivity for tab and refresh
 * callbacks, and runs a contextual action mode for selecting dialogs to delete. That action mode
 * is closed when another tab is shown and restored when the main tab returns. In search mode it
 * registers only as a search listener and sends queries only when they are longer than two
 * characters. Requests go to the injected presenter, whose results come back through the
 * ChatDialogsView callbacks into the adapter.
 */
package com.telvovik.ipivi.ui.dialogs.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.ViewIds
import com.telvovik.ipivi.data.model.SelectableDialogModel
import com.telvovik.ipivi.di.dialogs.DialogsModule
import com.telvovik.ipivi.ui.chat.ChatActivity
import com.telvovik.ipivi.ui.dialogs.DialogsActivity
import com.telvovik.ipivi.ui.dialogs.blocked.DialogsListAdapter as AllDialogsAdapter
import com.telvovik.ipivi.ui.dialogs.blockeduser.ChatDialogsView
import com.telvovik.ipivi.ui.dialogs.blockeduser.SearchDialogsPresenter
import com.telvovik.ipivi.ui.view.ErrorView
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.CommonUtilsKt.showConfirmDialog
import com.swapix.pl.R
import javax.inject.Inject

internal class AllDialogsFragment : BaseDialogsFragment<AllDialogsAdapter>(), ChatDialogsView, AllDialogsAdapter.DialogActionListener,
        DialogsActivity.TabListener, DialogsActivity.RefreshListener, DialogsActivity.SearchListener {

    /**
     * Last selection count, used to title the action mode when it is restored on the main tab.
     */
    private var selectedCount: Int = 0
    /**
     * True when a tab switch closed the action mode; onDestroyActionMode then keeps the adapter
     * selection so it can be restored.
     */
    private var actionModePending: Boolean = false
    private var actionMode: ActionMode? = null
    /**
     * Last text passed to onSearchQuery, empty until the first query.
     */
    private var searchQuery = ""

    /**
     * Lazy, so the search flag is read from arguments only on first use and stays fixed for the
     * adapter's lifetime.
     */
    override val dialogsAdapter: AllDialogsAdapter by lazy { AllDialogsAdapter(this, isSearchModeEnabled()) }

    @Inject
    lateinit var allDialogsPresenter: SearchDialogsPresenter

    /**
     * Without arguments this is false, so the fragment behaves as the main tab.
     */
    private fun isSearchModeEnabled() = arguments?.getBoolean("arg_dialog_search", false) ?: false

    companion object {
        fun newInstance(isSearchMode: Boolean): AllDialogsFragment {
            val fragment = AllDialogsFragment()
            val args = Bundle()
            args.putBoolean("arg_dialog_search", isSearchMode)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Pending is cleared before finish, so onDestroyActionMode also clears the adapter selection.
     */
    private fun resetActionMode() {
        selectedCount = 0
        actionModePending = false
        actionMode?.finish()
    }

    /**
     * Selected rows are removed before finish, because onDestroyActionMode clears the selection
     * when nothing is pending.
     */
    override fun onSuccessRemoveDialogs() {
        dialogsAdapter.removeSelected()
        actionMode?.finish()
    }

    override fun onDetach() {
        super.onDetach()
        if (context is DialogsActivity) {
            (context as DialogsActivity).setSearchListener(null)
        }
        if (context is DialogsActivity) {
            (context as DialogsActivity).setTabListener(null)
        }
        if (context is DialogsActivity) {
            (context as DialogsActivity).setRefreshListener(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        allDialogsPresenter.clearDisposables()
    }

    /**
     * Restores the action mode only if a tab switch closed it, titled with the count saved before
     * the switch.
     */
    override fun onMainTabSelected() {
        if (actionModePending) {
            actionMode = activity?.startActionMode(actionModeCallback)?.also {
                it.title = getString(R.string.screen_messages_action_mode_title_pattern, selectedCount)
            }
            actionModePending = false
        }
    }

    override fun onRefresh() {
        loadData()
    }

    /**
     * Finishing with pending set keeps the selection; with no action mode open, the stored count
     * is reset to 0.
     */
    override fun onOtherTabSelected() {
        actionMode?.let {
            actionModePending = true
            it.finish()
        } ?: kotlin.run {
            selectedCount = 0
        }
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    // Returning true marks the delete item as handled.
                    allDialogsPresenter.appendDialogs(dialogsAdapter.getSelectedItems())
                    true
                }
                else -> false
            }
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_dialogs_selected, menu)
            dialogsAdapter.isSelectionMode = true

            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            dialogsAdapter.isSelectionMode = false
            if (!actionModePending) {
                // Runs on every close except a tab switch.
                dialogsAdapter.clearSelection()
            }
        }

        // Returning false tells the framework the menu was not changed.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    }

    override fun showConfirmDialogDeleteChats(toStringRes: Int, listToDelete: List<SelectableDialogModel>) {
        // Nothing is shown when the fragment has no activity; confirming passes the list to the
        // presenter.
        activity?.let {
            val title = getString(toStringRes)
            showConfirmDialog(it, title, R.string.cancel, R.string.common_delete) { allDialogsPresenter.showDialogs(listToDelete) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each mode registers only the listeners it uses; onDetach clears all three.
        if (isSearchModeEnabled()){
            if (context is DialogsActivity) {
                context.setSearchListener(this)
            }
        } else {
            if (context is DialogsActivity) {
                context.setTabListener(this)
            }
            if (context is DialogsActivity) {
                context.setRefreshListener(this)
            }
        }
    }

    override fun onDialogUpdated(updatedDialogModel: SelectableDialogModel) {
        // Search results ignore updates; the update is posted to the list view's queue and runs
        // after the current message.
        if (isSearchModeEnabled()) return
        super.onDialogUpdated(updatedDialogModel)
        (findViewCached(ViewIds.dialogs_recycler_view) as RecyclerView).post {
            dialogsAdapter.updateDialog(updatedDialogModel)
        }
    }

    override fun loadDialogs(forceRefresh: Boolean, showLoader: Boolean) {
        if (isSearchModeEnabled()){
            // Only queries longer than two characters load, for example "abc" but not "ab".
            if (searchQuery.isNotEmpty() && searchQuery.length > 2){
                allDialogsPresenter.loadSearchDialogs(forceRefresh, showLoader, searchQuery, true)
            }
        } else{
            allDialogsPresenter.setLoadingState(forceRefresh, showLoader)
        }
    }

    override fun refreshDialogs() {
        if (isSearchModeEnabled()) {
            // A query of spaces is not searched, and the refresh indicator is hidden so it does
            // not stay visible.
            if (searchQuery.trim().isNotEmpty() && searchQuery.length > 2) {
                allDialogsPresenter.loadSearchDialogs(false, false, searchQuery, false)
            } else {
                hideRefreshing()
            }
        } else {
            // Any selection is dropped before reloading the list.
            resetActionMode()
            allDialogsPresenter.refresh()
        }
    }

    /**
     * Builds a presenter from the application component with a new DialogsModule.
     */
    fun buildPresenter(): SearchDialogsPresenter = AdvertisementPlatformApp.appComponent
            .plus(DialogsModule())
            .unreadDialogsPresenter()

    override fun onDialogClick(dialogModel: SelectableDialogModel) {
        // The presenter is told which dialog was chosen before ChatActivity opens with the ad id
        // and user id extras.
        allDialogsPresenter.selectDialog(dialogModel.adId)
        startActivity(Intent(context, ChatActivity::class.java).apply {
            putExtra("extra_ad_id", dialogModel.adId)
            putExtra("extra_user_id", dialogModel.userId)
        })
    }

    override fun showProgress() {
        // Search mode shows no progress indicator.
        if (!isSearchModeEnabled()) super.showProgress()
    }

    override fun onSelectionCountChanged(count: Int) {
        if (isSearchModeEnabled()) return
        selectedCount = count
        // A count above 0 starts or retitles the action mode; 0 finishes it, which clears the
        // selection. For example, 1 then 2 retitles, and 0 closes.
        actionMode?.apply {
            if (count > 0) {
                title = getString(R.string.screen_messages_action_mode_title_pattern, count)
            } else finish()
        } ?: kotlin.run {
            if (count > 0) {
                actionMode = activity?.startActionMode(actionModeCallback)?.also {
                    it.title = getString(R.string.screen_messages_action_mode_title_pattern, count)
                }
            } else {
                actionMode?.finish()
            }
        }
    }

    override fun showDialogs(dialogsList: MutableList<SelectableDialogModel>) {
        // Results that arrive after the query has shrunk to two characters or fewer are dropped.
        if (isSearchModeEnabled() && (searchQuery.isEmpty() || searchQuery.length <= 2)) return
        hideErrorBlock()
        dialogsAdapter.setItems(dialogsList)
    }

    /**
     * searchQuery is assigned last, so the check compares the new text with the previous query and
     * sends no request for an unchanged one. A query of two characters or fewer empties the list
     * instead of searching.
     */
    override fun onSearchQuery(search: String) {
        if (isSearchModeEnabled()) {
            if (search.length > 2 && search != searchQuery) {
                allDialogsPresenter.loadSearchDialogs(true, false, search, false)
                // Pagination restarts because a new query starts a new result list.
                resetPagination()
            } else {
                if (search.length <= 2) {
                    dialogsAdapter.clearItems()
                }
                (findViewCached(ViewIds.errorBlock) as ErrorView).hide()
            }
        }
        // Stored in both modes and after the checks above, so the next call compares against this
        // text.
        searchQuery = search
    }

    override fun showMoreDialogs(dialogsList: MutableList<SelectableDialogModel>) {
        // Same guard as showDialogs, applied to extra pages.
        if (isSearchModeEnabled() && (searchQuery.isEmpty() || searchQuery.length <= 2)) return
        hideErrorBlock()
        dialogsAdapter.appendItems(dialogsList)
    }

    /**
     * Maps view ids to views found in the current view hierarchy.
     */
    private val viewCache1 = HashMap<Int, View?>()

    // Views looked up by id are kept until the view hierarchy is destroyed
    override fun findViewCached(id: Int): View? {
        if (viewCache1[id] == null) {
            // A missing view is not stored, so the lookup is retried on the next call.
            viewCache1[id] = view?.findViewById(id) ?: return null
        }

        return viewCache1[id]
    }

    override fun clearViewCache() {
        // Called from onDestroyView so views from a destroyed hierarchy are not returned.
        viewCache1.clear()
    }
}
