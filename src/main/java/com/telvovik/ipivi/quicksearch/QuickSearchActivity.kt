/*
 * Base activity that runs a quick-search dropdown under a search field. Typing and focus changes
 * ask the BaseSearchPresenter for hints, and the presenter calls back through QuickSearchView to
 * show loading, show or clear hints, or open SearchActivity. Subclasses supply the search field
 * and anchor view, and quickSearchPresenter must be assigned before onResume starts searching.
 * Hints appear in a lazily built PopupWindow, and hint changes are applied 250 ms later through
 * one shared Handler. Pausing stops the presenter, cancels requests and dismisses the popup, and
 * any dismissal resets the field.
 */
package com.telvovik.ipivi.quicksearch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.ViewIds
import com.telvovik.ipivi.data.model.filter.FilterModel
import com.telvovik.ipivi.data.model.search_hints.SearchHintsModel
import com.telvovik.ipivi.di.search.SearchModule
import com.telvovik.ipivi.navigation.BaseNavigationActivity
import com.telvovik.ipivi.ui.search.SearchActivity
import com.telvovik.ipivi.ui.view.SwapixSearchView
import com.telvovik.ipivi.util2.hideKeyboard
import com.telvovik.ipivi.util2.setupQuickSearchDropdownMenuView
import com.telvovik.ipivi.util2.ViewExtensionsKt.show
import com.telvovik.ipivi.util.view.ItemSpacingDecoration
import com.telvovik.ipivi.util.view.AfterTextChangedWatcher as TextChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.swapix.pl.R

@SuppressWarnings("LeakingThis")
abstract class QuickSearchActivity : BaseNavigationActivity(), QuickSearchView {

    @Suppress("LateinitUsage")
    lateinit var quickSearchPresenter: BaseSearchPresenter

    abstract fun getSearchView(): SwapixSearchView

    abstract fun getAnchorView(): View

    /**
     * Resolved through the subclass on every access rather than cached.
     */
    private val searchView: SwapixSearchView
        @JvmName("searchViewOfScreen") get() = getSearchView()

    private val anchorView: View
        @JvmName("anchorViewOfScreen") get() = getAnchorView()

    protected val searchText: String
        get() = searchView.findText.orEmpty().trim()

    /**
     * Gates the cleanup of keyboard, focus and field that the dismiss listener performs.
     */
    private var popupEnabled = true

    private val handler = Handler()

    private val textChangeListener by lazy {
        // Fires on every edit with the trimmed text, so a field holding "  ab " queries "ab".
        TextChangeListener {
            quickSearchPresenter.search(query = searchText)
        }
    }

    private val focusChangeListener by lazy {
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showPopup(collapseSearch = true)
                searchView.showClearSearch()
                quickSearchPresenter.search(query = searchText, immediately = true)
            } else {
                searchView.hideClearSearch()
            }
        }
    }

    private val hintsAdapter by lazy {
        QuickSearchAdapter {
            quickSearchPresenter.selectSearchHint(it)
        }
    }

    /**
     * Built on first access, which also registers the adapter observer and the dismiss listener
     * exactly once.
     */
    private val popupWindow by lazy {
        val popupWindow = PopupWindow(this)

        val contentView = LayoutInflater.from(this).inflate(R.layout.quick_search_popup_layout, null, false)
        contentView.setOnClickListener { dismissPopup() }
        contentView.findViewById<TextView>(ViewIds.viewAllTextView).setOnClickListener {
            performSearch(searchText)
        }

        val viewAllLinearLayout = contentView.findViewById<LinearLayout>(ViewIds.viewAllLinearLayout)

        hintsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // The view-all row shows only when at least one hint exists, and this is
                // re-checked on each full data change.
                show(viewAllLinearLayout, hintsAdapter.itemCount > 0)
            }
        })

        val listSearchHints = contentView.findViewById<RecyclerView>(ViewIds.searchResult)
        listSearchHints.adapter = hintsAdapter
        listSearchHints.addItemDecoration(ItemSpacingDecoration(this))

        popupWindow.setupQuickSearchDropdownMenuView(contentView)
        // Returning false hides the keyboard on touch without consuming the event, so the list
        // still receives it.
        listSearchHints.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }

        // Dismissal by back press or by dismissPopup ends editing: the keyboard is hidden, focus
        // is cleared and resetSearchField restores the side buttons.
        popupWindow.setOnDismissListener {
            if (popupEnabled) {
                hideKeyboard()
                searchView.clearFocus()
                resetSearchField()
            }
        }

        popupWindow
    }


    override fun showLoadingQuickSearch(visible: Boolean) {
        searchView.setProgressBarVisible(visible)
        // While the field is focused, the clear button is shown only when no load is running.
        if (searchView.isSearchBarFocused()) {
            searchView.showClearSearch(!visible && searchView.isSearchBarFocused())
        }
    }

    override fun clearSearchResult(animated: Boolean) {
        // The animated flag is passed on as the focus flag, so false clears hints after the delay
        // without reopening the popup.
        updatePopupWindow(animated) {
            hintsAdapter.clear()
        }
    }

    protected open fun resetSearchField() {
        searchView.showLeftAndRightButtons()
    }

    override fun goToSearchActivity(filter: FilterModel?, textForSearch: String) {
        val intent = Intent(this, SearchActivity::class.java).apply {
            putExtra("INTENT_TEXT_FOR_SEARCH", textForSearch)
            if (filter != null) {
                putExtra("INTENT_FILTER_DATA", filter)
            }
        }

        // Finishing first replaces an existing SearchActivity instead of stacking a second one on
        // top.
        if (this is SearchActivity) {
            finish()
        }

        startActivity(intent)
    }

    fun bindAppBar(appBarLayout: AppBarLayout, collapsingToolbar: CollapsingToolbarLayout) {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val collapsed = if (collapsingToolbar.height + verticalOffset < ViewCompat.getMinimumHeight(collapsingToolbar) * 2) {
                searchView.setTextFiledBackgroundResource(R.drawable.background_search_toolbar_ads_list_gray)
                searchView.setTextFiledDrawableColor(R.color.toolbar_gray)
                searchView.setTextFieldHintColorRes(R.color.toolbar_gray)
                searchView.setTextFieldTextColorRes(R.color.toolbar_gray)
                searchView.setClearSearchIcon(ContextCompat.getDrawable(this, R.drawable.ic_clear_search))
                false
            } else {
                searchView.setTextFiledBackgroundResource(R.drawable.background_search_toolbar_ads_list_white)
                searchView.setTextFiledDrawableColor(android.R.color.white)
                searchView.setTextFieldHintColorRes(android.R.color.white)
                searchView.setTextFieldTextColorRes(android.R.color.white)
                searchView.setClearSearchIcon(ContextCompat.getDrawable(this, R.drawable.ic_clear_search_white))
                true
            }

            onAppBarCollapsedChanged(collapsed)
        })
    }

    protected open fun onAppBarCollapsedChanged(collapsed: Boolean) = Unit

    override fun showSearchHints(searchHints: List<SearchHintsModel>, currentQuery: String) {
        updatePopupWindow {
            hintsAdapter.replaceHints(searchHints, currentQuery)
        }
    }

    protected fun applyFilter(filter: FilterModel) {
        quickSearchPresenter.setFilter(filter)
    }

    protected open fun performSearch(textForSearch: String) {
        // The field is emptied silently, so neither a text-change search nor a focus reaction
        // fires for the cleared text.
        quickSearchPresenter.updateSearchText(textForSearch)
        setSearchTextSilently("")
    }

    protected open fun collapseSearchView() {
        searchView.hideLeftAndRightButtons()
    }

    protected fun setSearchTextSilently(textForSearch: String) {
        // Внимательно с изменениями здесь
        searchView.setOnFocusChangeListener(null)
        searchView.setTextWithoutTextChangeListener(textForSearch)
        searchView.clearFocus()
        searchView.setOnFocusChangeListener(focusChangeListener)
    }

    private fun showPopup(collapseSearch: Boolean = false) {
        // On API 24 the popup is placed by window coordinates right below the anchor view
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            // The popup's top edge sits at the anchor's window y plus the anchor's height, so y
            // 120 and height 56 give 176.
            popupWindow.showAtLocation(window.decorView, Gravity.NO_GRAVITY, 0, location[1] + anchorView.height)
        } else {
            // Posting defers showing the dropdown to a later pass of the main-thread queue.
            anchorView.post {
                popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.START or Gravity.BOTTOM)
            }
        }

        if (collapseSearch) {
            collapseSearchView()
        }
    }

    private fun updatePopupWindow(isSearchFieldFocused: Boolean = true, action: () -> Unit) {
        if (isSearchFieldFocused) {
            showPopup()
        }
        // The action runs 250 ms later on the main thread, after any showPopup call above; several
        // quick calls run in posting order.
        handler.postDelayed({ action() }, 250L)
    }

    protected fun dismissPopup() {
        if (popupWindow.isShowing) {
            // Hints are cleared without reopening the popup, and only while it is showing, so a
            // repeated call does nothing.
            clearSearchResult(false)
            popupWindow.dismiss()
        }
    }

    override fun onBackPressed() {
        // Back closes an open popup first and leaves the hints in the adapter; it leaves the
        // screen only when no popup is open.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startSearch in onResume, so no search work continues while the activity is
        // paused.
        quickSearchPresenter.stopSearch()
        quickSearchPresenter.cancelRequests()

        dismissPopup()
        searchView.hideClearSearch()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after onCreate has finished, so views a subclass sets up there are available when
        // listeners are attached.
        setupSearchView()
    }

    override fun onResume() {
        super.onResume()
        quickSearchPresenter.startSearch()
    }

    /**
     * Builds a presenter from the application component extended with a SearchModule.
     */
    fun createPresenter2(): BaseSearchPresenter {
        return AdvertisementPlatformApp.getAppComponent()
                .plus(SearchModule())
                .presenter()
    }

    private fun setupSearchView() {
        searchView.setOnFocusSearchFieldChangeListener(focusChangeListener)
        searchView.setOnTextChangeListener(textChangeListener)
        searchView.setTextFiledBackgroundResource(R.drawable.background_search_toolbar)
        searchView.setOnEditorActionSearchFieldListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                quickSearchPresenter.cancelRequests()
                hideKeyboard()
                performSearch(textForSearch = searchText)
                dismissPopup()
                true
            } else {
                false
            }
        })
    }
}
