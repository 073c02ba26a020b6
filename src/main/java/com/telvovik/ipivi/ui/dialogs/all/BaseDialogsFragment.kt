/*
 * Shared list screen for the message tabs. onViewCreated sets up the recycler, hooks
 * pull-to-refresh to refreshDialogs and the error block's refresh button to loadData, then loads
 * the first page. Every request goes through loadDialogs with two flags, which the subclass sends
 * to its presenter. Paging depends on the single EndlessScrollListener kept in scrollListener:
 * resetPagination replaces it and stopPagination removes it. The view callbacks switch visibility
 * among the spinner, recycler, empty text and error block, and turn off the adapter's loading
 * footer and the refresh spinner.
 */
package com.telvovik.ipivi.ui.dialogs.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.swapix.pl.R
import com.telvovik.ipivi.ViewIds
import com.telvovik.ipivi.ui.dialogs.base.DialogsFragment
import com.telvovik.ipivi.ui.dialogs.blocked.BaseDialogsAdapter
import com.telvovik.ipivi.ui.dialogs.blockeduser.DialogsView
import com.telvovik.ipivi.ui.view.ErrorView
import com.telvovik.ipivi.util.view.EndlessScrollListener

/**
 * A tab of the messages screen: a list that loads page by page as it is scrolled, refreshes on a
 * pull, and shows a spinner while the first page loads, an empty text when there is nothing, or an
 * error with a refresh button. The subclass supplies the adapter and asks its presenter for pages
 * in [loadDialogs].
 */
abstract class BaseDialogsFragment<A : BaseDialogsAdapter<*>> : DialogsFragment(), DialogsView {

    abstract val dialogsAdapter: A

    /**
     * Holds the one listener currently on the recycler, or null after stopPagination. It is kept
     * so the next reset can remove it.
     */
    private var scrollListener: EndlessScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dialogs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = findViewCached(ViewIds.dialogs_recycler_view) as RecyclerView
        // The layout manager must be set before resetPagination, which casts
        // recycler.layoutManager to LinearLayoutManager. With none set, that cast throws.
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = dialogsAdapter
        resetPagination()
        (findViewCached(ViewIds.dialogs_swipe_refresh) as SwipeRefreshLayout).setOnRefreshListener { refreshDialogs() }
        (findViewCached(ViewIds.errorBlock) as ErrorView).setOnClickRefreshButton { loadData() }
        // Runs on every view creation, so a recreated view asks for its first page again.
        loadData()
    }

    /** The first page, with the spinner in the middle. */
    open fun loadData() {
        resetPagination()
        hideErrorBlock()
        loadDialogs(false, false)
    }

    /** Pulled to refresh: the first page again. */
    abstract fun refreshDialogs()

    /** Scrolling starts again from the first page. */
    fun resetPagination() {
        // Returns without doing anything when the view does not exist yet or is gone, because
        // findViewCached then yields null.
        val recycler = findViewCached(ViewIds.dialogs_recycler_view) as? RecyclerView ?: return
        // Removing the old listener first keeps exactly one listener on the recycler. Without
        // this, every reset would add another, and each would call loadDialogs on scroll.
        scrollListener?.let { recycler.removeOnScrollListener(it) }
        val listener = object : EndlessScrollListener(recycler.layoutManager as LinearLayoutManager) {
            // page and totalItemsCount are ignored. Each trigger asks for more with
            // loadDialogs(false, true), whereas loadData uses (false, false).
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loadDialogs(false, true)
            }
        }
        scrollListener = listener
        recycler.addOnScrollListener(listener)
    }

    /** No further pages: scrolling to the end loads nothing more. */
    fun stopPagination() {
        val recycler = findViewCached(ViewIds.dialogs_recycler_view) as? RecyclerView ?: return
        scrollListener?.let { recycler.removeOnScrollListener(it) }
        // With the field cleared, a later resetPagination has nothing to remove and simply adds a
        // fresh listener.
        scrollListener = null
    }

    fun hideErrorBlock() {
        findViewCached(ViewIds.errorBlock)?.visibility = View.GONE
    }

    fun hideRefreshing() {
        (findViewCached(ViewIds.dialogs_swipe_refresh) as? SwipeRefreshLayout)?.isRefreshing = false
    }

    /**
     * Looks the id up on every call and returns null when there is no view, which is why most
     * callers use safe casts.
     */
    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    override fun setSearchEnabled(enabled: Boolean) {
        dialogsAdapter.setLoadingFooter(enabled)
    }

    override fun showProgress() {
        (findViewCached(ViewIds.dialogs_progress) as? ProgressBar)?.visibility = View.VISIBLE
        findViewCached(ViewIds.emptyBlock)?.visibility = View.GONE
    }

    override fun hideProgress() {
        (findViewCached(ViewIds.dialogs_progress) as? ProgressBar)?.visibility = View.GONE
        // Also hides the adapter's loading footer, the same switch that setSearchEnabled drives.
        dialogsAdapter.setLoadingFooter(false)
    }

    override fun onLoadingFinished() {
        hideProgress()
        hideRefreshing()
    }

    override fun setRefreshing(refreshing: Boolean) {
        (findViewCached(ViewIds.dialogs_swipe_refresh) as? SwipeRefreshLayout)?.isRefreshing = refreshing
    }

    override fun showContent() {
        hideErrorBlock()
        findViewCached(ViewIds.emptyBlock)?.visibility = View.GONE
        findViewCached(ViewIds.dialogs_recycler_view)?.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        // Clears the adapter and shows the empty text but leaves the recycler's visibility as it
        // was.
        hideProgress()
        dialogsAdapter.clearItems()
        findViewCached(ViewIds.emptyBlock)?.visibility = View.VISIBLE
    }

    override fun showBlockedUsers() {
    }

    override fun hideBlockedUsers() {
    }

    override fun showProgressDialog(show: Boolean) {
        showProgress2(show)
    }

    override fun showError(showDialog: Boolean, message: String) {
        // Runs first so the spinner, the footer and pull-to-refresh all stop, whichever way the
        // error is shown.
        onLoadingFinished()
        // true shows the inline error block, whose refresh button calls loadData. false shows
        // showErrorDialog instead.
        if (showDialog) {
            val errorView = findViewCached(ViewIds.errorBlock) as ErrorView
            errorView.setDescription(message)
            errorView.visibility = View.VISIBLE
        } else {
            showErrorDialog(message, null)
        }
    }

    /** The text shown when the list is empty. */
    protected fun setEmptyText(text: CharSequence) {
        (findViewCached(ViewIds.emptyBlock) as? TextView)?.text = text
    }
}
