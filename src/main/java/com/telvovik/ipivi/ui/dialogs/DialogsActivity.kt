/*
 * Hosts the dialog list screen: a tab pager, a search bar that swaps the pager for a search
 * results fragment, and an options menu with one toggled item. Page changes update the toolbar and
 * menu through applyTabState and invalidateOptionsMenu. Search is entered when the search field
 * gains focus and left through onBackPressed, which calls setSearchMode(false). Other components
 * register the Tab, Refresh, Search and UnblockAll listeners, and the activity calls them back.
 * onClose only sets a flag, and the refresh runs the next time the first tab is selected.
 */
package com.telvovik.ipivi.ui.dialogs

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.telvovik.ipivi.auth.view.BaseActivity
import com.telvovik.ipivi.ui.base.showDialog
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.hideKeyboard
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.ui.dialogs.all.AllDialogsFragment
import com.telvovik.ipivi.ui.dialogs.tabs.DialogsPagerAdapter
import com.telvovik.ipivi.util.view.AfterTextChangedWatcher as TextChangeListener
import com.swapix.pl.R
import kotlinx.android.synthetic.main.activity_messages.*
import kotlinx.android.synthetic.main.view_swapix_search.view.*
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class DialogsActivity : BaseActivity(), DialogsScreen {

	//region Vars

	private var tabListener: TabListener? = null
	private var unblockAllListener: UnblockAllListener? = null
	private var refreshListener: RefreshListener? = null
	private var searchListener: SearchListener? = null
	/**
	 * Set by onClose and cleared once refreshListener has been called when the first tab is shown.
	 */
	private var needsRefresh: Boolean = false
	/**
	 * Kept from onCreateOptionsMenu so that changes to hasBlockedDialogs can update the menu
	 * outside onPrepareOptionsMenu. It stays null until the menu is created.
	 */
	private var optionsMenu: Menu? = null
	/**
	 * True while the search results fragment is shown, set and cleared only by setSearchMode.
	 */
	private var searchVisible: Boolean = false
	private var searchFocused: Boolean = false
	private val hasBlockedDialogsDelegate = BlockedDialogsObserver(false, false, this)

	/**
	 * Every assignment runs BlockedDialogsObserver.afterChange, so the menu item visibility is
	 * recalculated straight away.
	 */
	var hasBlockedDialogs: Boolean by hasBlockedDialogsDelegate

	//endregion

	//region OnPageChangeListener

	private val pageChangeListener = object : ViewPager.OnPageChangeListener {

		override fun onPageScrollStateChanged(state: Int) {

		}

		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		}

		override fun onPageSelected(position: Int) {
			// Triggers onPrepareOptionsMenu, which recalculates the menu item for the new tab.
			invalidateOptionsMenu()
			applyTabState(position)
		}
	}

	//endregion

	//region TextChangeListener

	private val textChangeListenerDelegate: Lazy<TextChangeListener> = lazy {
		(TextChangeListener {
			// Runs on every text change and passes the trimmed query, so the listener sees results
			// update while the user types.
			getSearchListener()?.onSearchQuery(getSearchQuery())
		})
	}

	private val textChangeListener: TextChangeListener by textChangeListenerDelegate

	//endregion

	//region FocusChangeListener

	private val focusChangeListenerDelegate: Lazy<View.OnFocusChangeListener> = lazy {
		(object : View.OnFocusChangeListener {
			override fun onFocusChange(v: View?, hasFocus: Boolean) {
				// The searchVisible check means a second focus gain does not add another search
				// fragment while one is already shown.
				if (hasFocus) {
					showSearchBar.setClearSearchShown()
					if (!searchVisible) {
						openSearchFragment()
					}
				} else {
					showSearchBar.hideClearSearch()
				}
			}
		})
	}

	private val focusChangeListener: View.OnFocusChangeListener by focusChangeListenerDelegate

	//endregion

	private fun updateSearchMenuItem(menu: Menu?) {
		// Item 0 is shown only when a tab other than the first is selected and hasBlockedDialogs
		// is true. For example, tab 1 with blocked dialogs shows it, and tab 0 hides it whatever
		// the flag is.
		val visible = tab_layout.selectedTabPosition != 0 && hasBlockedDialogs
		// The safe calls make this a no-op before the menu exists.
		menu?.getItem(0)?.isVisible = visible
	}

	private fun setSearchIconsVisible(visible: Boolean) {
		searchImageView.show(visible)
		arrowBackImageView.show(visible)
	}

	private fun applyTabState(position: Int) {
		//Если выбрана первая таба
		if (position == 0) {
			// The search bar's touch-mode focusability is switched off for these view changes and
			// restored at the end.
			if (searchFocused) {
				showSearchBar.searchBar.isFocusableInTouchMode = false
				titleActivity.hide()
				arrowBackImageView.hide()
				showSearchBar.invisible()
				showSearchBar.searchBar.isFocusableInTouchMode = true
			} else setSearchIconsVisible(true)
			tabListener?.onMainTabSelected()
			// Refresh is deferred to this point, so several onClose calls lead to only one
			// onRefresh.
			if (needsRefresh) {
				refreshListener?.onRefresh()
				needsRefresh = false
			}
		} else {
			showSearchBar.show(false)
			searchImageView.hide()
			arrowBackImageView.invisible()
			titleActivity.invisible()
			tabListener?.onOtherTabSelected()
		}
	}

	private fun removeSearchFragment() {
		// Does nothing when the container holds no fragment.
		supportFragmentManager.findFragmentById(R.id.searchContainer)?.let { fr ->
			supportFragmentManager.beginTransaction().also {
				it.remove(fr)
				it.commit()
			}
		}
	}

	/**
	 * A null text gives "", and "  abc " gives "abc".
	 */
	private fun getSearchQuery() = showSearchBar.findText?.trim() ?: ""

	private fun setupListeners() {
		// Calls super to skip this activity's onBackPressed, so the arrow always leaves the screen
		// instead of leaving search mode.
		arrowBackImageView.setOnClickListener { super.onBackPressed() }
		searchImageView.setOnClickListener {
			searchFocused = true
			showSearchBar.invisible()
			titleActivity.hide()
			setSearchIconsVisible(false)
		}
		//search bar
		showSearchBar.setClearSearchIcon(ContextCompat.getDrawable(this, R.drawable.ic_clear_search))
		// Both buttons go through the overridden onBackPressed, which leaves search mode when it
		// is active.
		showSearchBar.setOnClickLeftButton { onBackPressed() }
		showSearchBar.setOnClickClearSearch { onBackPressed() }
		// These reads create the lazy listeners, so the first one is built here during onCreate.
		showSearchBar.setOnFocusSearchFieldChangeListener(focusChangeListener)
		showSearchBar.setOnTextChangeListener(textChangeListener)
		showSearchBar.searchBar.setHint(R.string.dialog_screen_search_by_message)
		showSearchBar.setTextFiledBackgroundResource(R.drawable.background_search_toolbar)
		showSearchBar.setOnEditorActionSearchFieldListener(object : TextView.OnEditorActionListener {
			override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
				// IME_NULL is accepted as well as the search action, so hardware Enter also
				// submits. Returning true consumes the event.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
					hideKeyboard()
					getSearchListener()?.onSearchQuery(getSearchQuery())
					return true
				}
				return false
			}
		})
	}

	private fun setupViewPager() {
		// Called from onReady, not onCreate, so the pager and tabs are set up only after the base
		// activity reports it is ready.
		val viewPagerAdapter = DialogsPagerAdapter(this, supportFragmentManager)
		messages_view_pager.adapter = viewPagerAdapter
		messages_view_pager.addOnPageChangeListener(pageChangeListener)
		// This runs after the adapter is set so the tab layout can build its tabs from the
		// adapter's pages.
		tab_layout.setupWithViewPager(messages_view_pager)
	}

	private fun openSearchFragment() {
		supportFragmentManager.beginTransaction().also {
			// Passes true to newInstance each time. setSearchMode(false) later removes this
			// fragment from the same container.
			it.add(R.id.searchContainer, AllDialogsFragment.newInstance(true))
			it.commit()
		}
		setSearchMode(true)
	}

	private fun setSearchMode(enabled: Boolean) {
		if (enabled) {
			//поиск включен
			searchVisible = true
			searchContainer.invisible()
			messages_view_pager.hide()
			tab_layout.hide()
			arrowBackImageView.hide()
			titleActivity.hide()
		} else {
			//поиск выключен
			searchVisible = false
			// Leaving search mode also resets the toolbar search state set by the search icon
			// click.
			searchFocused = false
			searchContainer.hide()
			messages_view_pager.invisible()
			tab_layout.invisible()
			showSearchBar.hide()
			titleActivity.invisible()
			setSearchIconsVisible(true)
			showSearchBar.hideClearSearch()
			removeSearchFragment()
		}
	}

	override fun setProgressVisible(visible: Boolean) {
		progressLoadingContent.show(visible)
	}

	override fun onClose() {
		needsRefresh = true
	}

	override fun onReady() {
		super.onReady()
		setupViewPager()
	}

	fun setTabListener(listener: TabListener?) {
		tabListener = listener
	}

	fun setRefreshListener(refreshListener: RefreshListener?) {
		this.refreshListener = refreshListener
	}

	fun setSearchListener(listener: SearchListener?) {
		searchListener = listener
	}

	override fun setListener(listener: UnblockAllListener?) {
		unblockAllListener = listener
	}

	override fun getListener(): UnblockAllListener? {
		return unblockAllListener
	}

	override fun showError(visible: Boolean, message: String) {
		// The message is shown in a dialog.
		showDialog(message)
	}

	fun getSearchListener(): SearchListener? {
		return searchListener
	}

	fun applyActivityLabel(): Menu? {
		return optionsMenu
	}

	override fun onBackPressed() {
		// This reads as searchVisible || (searchFocused && first tab): open results always close,
		// and a focused toolbar search closes only on the first tab.
		if (searchVisible || searchFocused && tab_layout.selectedTabPosition == 0) {
			hideKeyboard()
			setSearchMode(false)
			// The text is cleared after leaving search mode, so the text change listener sends an
			// empty query.
			showSearchBar.findText = ""
		} else {
			super.onBackPressed()
		}
	}

	//region AppCompatActivity

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_messages)
		setSupportActionBar(toolbar)
		setupListeners()
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_dialogs_blocked, menu)
		optionsMenu = menu
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		when (item?.itemId) {
			android.R.id.home -> onBackPressed()
			R.id.item_unblock_all -> getListener()?.onUnblockAll()
		}
		// Returns true for every item, including ids not handled above.
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		// Runs each time the menu is prepared, including after invalidateOptionsMenu on page
		// changes.
		updateSearchMenuItem(menu)
		return true
	}

	//endregion

	//region Listeners

	internal interface SearchListener {
		fun onSearchQuery(query: String)
	}

	internal interface RefreshListener {
		fun onRefresh()
	}

	internal interface UnblockAllListener {
		fun onUnblockAll()
	}

	internal interface TabListener {
		fun onMainTabSelected()
		fun onOtherTabSelected()
	}

	//endregion

	//region Observers

	private class BlockedDialogsObserver(
			initialValue: Boolean,
			interval: Boolean,
			private val activity: DialogsActivity) : ObservableProperty<Boolean>(interval) {

		override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
			// Reads the stored menu through applyActivityLabel, and updateSearchMenuItem does
			// nothing while that menu is null.
			activity.updateSearchMenuItem(activity.applyActivityLabel())
		}
	}

	//endregion
}
