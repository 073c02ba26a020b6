/*
 * Shows search results as a two-column grid of ads and banners, and lets the user refine them
 * through a filter screen or save the search as a favourite. onCreate builds the views, reads the
 * query, filter and favourite id from the intent, hands the filter to both the quick-search base
 * and the presenter, and then starts the first search. The presenter answers through the
 * SearchView methods: addInitialPageContent builds a fresh adapter and pagination listener, and
 * later pages and errors go to those. favoriteSearchId and likeSearchEnabled are shared by the
 * like button, the name dialog and the filter result.
 */
package com.telvovik.ipivi.ui.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.ViewIds
import com.telvovik.ipivi.util2.collapseFab
import com.telvovik.ipivi.util2.expandFab
import com.telvovik.ipivi.util2.ViewExtensionsKt.hide
import com.telvovik.ipivi.util2.hideKeyboard
import com.telvovik.ipivi.util2.safeShowInActivity
import com.telvovik.ipivi.util2.ViewExtensionsKt.show
import com.telvovik.ipivi.navigation2.DeepLinkRouter
import com.telvovik.ipivi.navigation2.NavigatorImpl
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.UserModel
import com.telvovik.ipivi.data.model.advertising.BannerType
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel
import com.telvovik.ipivi.data.model.filter.FilterModel
import com.telvovik.ipivi.di.search2.SearchModule
import com.telvovik.ipivi.navigation.LanguageAdapter
import com.telvovik.ipivi.navigation.DrawerAdapter as NavigationAdapter
import com.telvovik.ipivi.ui.base.showDialog
import com.telvovik.ipivi.quicksearch.QuickSearchActivity
import com.telvovik.ipivi.ui.filter.FilterActivity
import com.telvovik.ipivi.ui.new_ad.NewAdActivity
import com.telvovik.ipivi.scroll.ScrollState
import com.telvovik.ipivi.ui.search.ads.AdListAdapter
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource
import com.telvovik.ipivi.util.view.EndlessScrollListener
import com.telvovik.ipivi.util2.dp
import com.swapix.pl.R
import kotlinx.android.synthetic.main.activity_search.*

/**
 * Экран результатов поиска и фильтров.
 */
class SearchActivity : QuickSearchActivity(), SearchView {

    companion object {}

    // Late-initialised and must be set before onCreate calls setupFilter; reading a lateinit
    // property before it is assigned throws UninitializedPropertyAccessException.
    lateinit var mPresenter: BaseSearchPresenter

    private val connectivityReceiver = ConnectivityReceiver()
    // Lazy, so the drawer adapter is built on first use, either in setupNavigation or in an
    // earlier presenter callback.
    private val navigationAdapter: NavigationAdapter by lazy { NavigationAdapter(this, this) }

    // Replaced each time a first page is shown and null before that, so resets, load-state changes
    // and connectivity retries do nothing until then.
    private var paginationListener: EndlessScrollListener? = null
    // Mirrors the like icon on the search bar; it is flipped by the like button and cleared by
    // resetSearchView and clearLikeSearch.
    private var likeSearchEnabled = false
    // Id of the saved favourite search, where 0 means none. It is set from the intent or the save
    // result, reset by a new query or a filter result, and passed to the filter screen.
    private var favoriteSearchId = 0L
    // True from a filter-button click until the next activity result, so that a non-OK result from
    // the filter screen does not finish this screen.
    private var filterOpened = false

    /**
     * Диалог, когда нажали "Добавить поиск в избранное".
     */
    private var searchNameDialog: AlertDialog? = null
    // Null until the first page arrives, so every ?. call on it before then does nothing.
    private var searchAdapter: AdListAdapter? = null
    private lateinit var screenRouter: DeepLinkRouter

    // Builds a new presenter from the application component extended with SearchModule.
    fun providePresenter(): BaseSearchPresenter =
        AdvertisementPlatformApp.getAppComponent().plus(SearchModule()).presenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The router wraps a navigator bound to this activity and is later used to open banner
        // URLs.
        screenRouter = DeepLinkRouter(NavigatorImpl(this))
        setupSearchViewNavigation()
        setupSearchView3()
        setupNavigation()

        // A missing extra becomes an empty string, so the first search then runs with an empty
        // query.
        val queryText = intent?.getStringExtra("INTENT_TEXT_FOR_SEARCH").orEmpty()
        // extra_selected_filter wins over INTENT_FILTER_DATA. Without either, a default filter
        // with no sort order and isEmptySort set is used.
        var filter = intent?.getParcelableExtra<FilterModel>("extra_selected_filter")
            ?: intent?.getParcelableExtra<FilterModel>("INTENT_FILTER_DATA")
        if (filter == null) {
            filter = FilterModel().apply {
                sortBy = null
                isEmptySort = true
            }
        }
        // A nonzero id means the screen was opened from a saved search, so the like icon starts
        // switched on.
        favoriteSearchId = intent?.getLongExtra("fav_search_id", 0L) ?: 0L
        if (favoriteSearchId != 0L) {
            enableLikeSearch()
        }
        // The same filter goes to the quick-search hints and to the presenter before the first
        // search is issued.
        changeFilter(filter)
        mPresenter.setupFilter(filter)
        // The favourite flag also serves as the withDelay argument of the first presenter search.
        startSearch(queryText, needApplyFavorite = favoriteSearchId != 0L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every scroll listener on the list, both the FAB animation listener and the
        // pagination listener.
        content.clearOnScrollListeners()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while the screen is resumed; onPause unregisters it, so
        // the two calls must stay paired.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        mPresenter.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        // An unanswered name dialog is cancelled on every pause rather than surviving it.
        searchNameDialog?.cancel()
        mPresenter.onViewPaused()
        unregisterReceiver(connectivityReceiver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_bottom_bar_menu, menu)
        return true
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawer_layout.isDrawerOpen(nav_block)) {
            drawer_layout.closeDrawer(nav_block)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result finishes this screen unless the filter button opened the screen that
        // returned it. A cancelled filter screen opened from the button leaves this screen open,
        // but a non-OK result from any other launch closes it.
        if ((resultCode != RESULT_OK) && !filterOpened) {
            finish()
            return
        }

        // Cleared here so that the next non-OK result is judged afresh.
        filterOpened = false

        // Request code 10 is the one goToFilterScreen uses. Only an OK result carrying data
        // applies a new filter.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            val filter: FilterModel? =
                data.getParcelableExtra("extra_selected_filter")

            filter?.let {
                // The returned filter drops its query text and the link to the saved favourite,
                // and the field and like icon are reset before the list reloads.
                it.query = null
                favoriteSearchId = 0
                resetSearchView()
                changeFilter(it)
                mPresenter.setupFilter(it)

                loadSearchResults(searchText)
            }
        }
    }

    override fun setPaymentSupported(isSupported: Boolean) {
        navigationAdapter.setShowAdvanced(isSupported)
    }

    // A new query is no longer the saved favourite, so both the id and the like icon are cleared.
    override fun setNewQuery() {
        favoriteSearchId = 0L
        clearLikeSearch()
    }

    override fun resetScreenState() {
        loadSearchResults(searchText)
    }

    override fun closeDrawer() {
        drawer_layout.closeDrawer(nav_block)
    }

    // After the base reset, the field is cleared and a search runs again with whatever searchText
    // now holds.
    override fun resetSearchField() {
        super.resetSearchField()

        searchView.clearText()
        performSearch(searchText)
    }

    override fun onCheckUserAuthSuccess() {
        showSearchNameDialog()
    }

    // Without a signed-in user, the like toggle that started the check is turned back off.
    override fun onCheckUserAuthFailed() {
        clearLikeSearch()
    }

    override fun hideProfile() {
        navigationAdapter.setUser(null)
    }

    override fun showProfileGuest() {
        navigationAdapter.setUser(null)
    }

    override fun showProfileUser(userModel: UserModel) {
        navigationAdapter.setUser(userModel)
    }

    override fun updateNavigationMenu() {
        navigationAdapter.updateItems()
    }

    override fun updateUnreadDialogsCount(count: Int) {
        // The unread dialog count is pushed into the drawer adapter through the base-class helper.
        notifyAdapterItemChanged(navigationAdapter, count)
    }

    override fun updateFilterButton(hasFilter: Boolean) {
        // The blue icon marks an active filter, and the plain icon means no filter.
        val resId = if (hasFilter) R.drawable.ic_tune_blue else R.drawable.ic_tune
        searchView.setRightButtonIcon(ContextCompat.getDrawable(this, resId))
    }

    /**
     * Настраиваем поисковую панель:
     *  -- кнопка фильтра
     *  -- кнопка назад
     *  -- кнопка избранного поиска
     */
    private fun setupSearchView3() {
        searchView.setOnClickRightButton {
            mPresenter.onFilterClick()
            // Set after the presenter call; onActivityResult reads it to avoid finishing on a
            // non-OK filter result.
            filterOpened = true
        }

        searchView.setOnClickLeftButton {
            onBackPressed()
        }

        setupLikeButton()
        resetSearchView()
    }

    private fun enableLikeSearch() {
        likeSearchEnabled = true
        searchView.setLikeSearch(true)
    }

    /**
     * По нажатию на `like` добавляем поиск в избранное или убираем его оттуда.
     */
    private fun setupLikeButton() {
        searchView.setOnClickLikeButton {
            // The flag flips first. Turning it on is passed to the presenter and leaves the icon
            // unchanged here. Turning it off clears the icon.
            likeSearchEnabled = !likeSearchEnabled
            if (likeSearchEnabled) {
                mPresenter.onLikeSearchClick()
            } else {
                searchView.setLikeSearch(false)
                if (favoriteSearchId != 0L) {
                    // The saved search is removed only when it has an id. favoriteSearchId itself
                    // is left as it is.
                    mPresenter.removeFavoriteSearch(favoriteSearchId)
                }
            }
        }
    }

    override fun getAnchorView(): View = toolbar
    override fun getSearchView() = searchView
    override fun getCurrentNavItem() = null

    override fun showProgressDialog(show: Boolean) {
        showProgress(show)
    }

    override fun showLoadingPage() {
        searchAdapter?.showLoading()
    }

    override fun hideLoadingPage() {
        searchAdapter?.hideLoading()
    }

    /**
     * Обрабатываем результат сохранения поискового запроса.
     */
    override fun showSaveFavoriteSearchStatus(favoriteSearchId: Long) {
        // An id of 0 from the presenter means an identical search already exists. Any other id
        // becomes the current favourite; for example, 42 lets a later unlike remove search 42.
        if (favoriteSearchId == 0L) {
            showDuplicateMessage()
        } else {
            this.favoriteSearchId = favoriteSearchId
        }
    }

    /**
     * Показываем сообщение о том, что такой запрос уже существует.
     */
    private fun showDuplicateMessage() {
        show(duplicateMessageTextView)
        // The Handler uses the calling thread's looper and hides the message again after 3000 ms.
        Handler().postDelayed({ hide(duplicateMessageTextView) }, 3000)
    }

    /**
     * Показываем диалог с описанием для `Избранного поиска`.
     */
    private fun showSearchNameDialog() {
        val builder = AlertDialog.Builder(this, R.style.SearchNameDialogTheme)
        val view = LayoutInflater
            .from(this)
            .inflate(R.layout.alert_dialog_seach_name_layout, null, false)
        val editSearchName = view.findViewById<EditText>(ViewIds.searchNameEditText)
        val tvCounter: TextView = view.findViewById(ViewIds.searchNameCountSymbol)
        // The counter starts at 0 of 50 because the watcher writes it only after the text changes.
        tvCounter.text = getString(R.string.new_ad_count_symbol, 0, 50)
        editSearchName.addTextChangedListener(CountTextWatcher(tvCounter, editSearchName, this))

        builder.setView(view)
        // The dialog cannot be cancelled by the user, so only the two buttons close it, and each
        // one settles the like state.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok, SaveNameClickListener(editSearchName, this))
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            clearLikeSearch()
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.safeShowInActivity(this)
        // Kept so that onPause can cancel the dialog.
        searchNameDialog = dialog
    }

    override fun collapseSearchView() {
        super.collapseSearchView()
        searchView.collapse()
    }

    /**
     * Hands the filter to the quick search, so hints use it as well.
     */
    private fun changeFilter(filter: FilterModel) {
        applyFilter(filter)
    }

    /**
     * A search started from the field or from "view all" closes the hints popup.
     */
    private fun onSearchStarted() {
        dismissPopup()
    }

    /**
     * Сбрасываем поисковое поле и состояние избранного поиска.
     */
    private fun resetSearchView() {
        searchView.clearText()
        likeSearchEnabled = false
        searchView.setLikeSearch(false)
    }

    /**
     * Убираем состояние избранного поиска.
     */
    internal fun clearLikeSearch() {
        searchView.setLikeSearch(false)
        likeSearchEnabled = false
    }

    /**
     * Запускаем поиск по введённому тексту.
     */
    override fun performSearch(textForSearch: String) {
        // The hints popup is closed and the keyboard hidden before the results reload.
        onSearchStarted()
        hideKeyboard()
        loadSearchResults(textForSearch)
    }

    private fun loadSearchResults(textForSearch: String, withDelay: Boolean = false) {
        // Every new search resets pagination and drops the loading footer. It then calls the
        // presenter with -1 and false, where onLoadMore passes a page number and true.
        paginationListener?.reset()
        searchAdapter?.hideLoading()
        mPresenter.search(textForSearch, -1, false, withDelay)
    }

    private fun startSearch(query: String, needApplyFavorite: Boolean) {
        // The query is written into the field before the first load, so later page loads read the
        // same searchText.
        setSearchTextSilently(query)
        loadSearchResults(query, needApplyFavorite)
    }

    override fun onLoadError(pagePosition: Int) {
        searchAdapter?.markLoadFailed(pagePosition)
    }

    override fun onBannerLoaded(position: Int, bannerModel: BaseBannerModel) {
        searchAdapter?.setBanner(position, bannerModel)
    }

    /**
     * Выводим сообщение о пустом результате поиска.
     */
    override fun showEmptySearchQuery(query: String) {
        // The filter is read from the launching intent, so a filter applied later from the filter
        // screen does not change which message shows. A filter with empty text shows the top-ads
        // text, while a query such as "bike" is formatted into the HTML description.
        val filter = intent?.getParcelableExtra<FilterModel>("extra_selected_filter")
        val message: CharSequence =
            if (filter != null && query.isEmpty()) {
                // Выбран фильтр без текста запроса.
                getString(R.string.main_screen_empty_top_ads_text)
            } else {
                HtmlCompat.fromHtml(
                    getString(R.string.screen_search_empty_search_description, query),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

        tv_empty_search_description.text = message
        content.visibility = View.GONE
        content_no_search.visibility = View.GONE
        content_empty_search.visibility = View.VISIBLE
        errorBlock.visibility = View.GONE
    }

    private fun loadBannerByPosition(data: Pair<Int, BannerType>) {
        mPresenter.loadBanner(data.first, data.second)
    }

    private fun onClickOnAd(searchResultPosition: Long) {
        mPresenter.onAdClick(intent, searchResultPosition)
    }

    private fun onClickOnFavoriteAd(data: AdModel) {
        mPresenter.onFavoriteClick(data)
    }

    private fun onSwapixBannerClick(banner: SwapixBannerModel) {
        mPresenter.onBannerClick(banner)
        screenRouter.openUrl(banner.url)
    }

    /**
     * Показываем первую страницу результатов поиска:
     *  -- сетка в две колонки
     *  -- стартовые баннеры
     *  -- постраничная подгрузка
     */
    override fun addInitialPageContent(ads: List<AdModel>, startBanners: Map<BannerType, List<BaseBannerModel>>) {
        // Padding of 8 dp on top and 84 dp at the bottom is converted through the dp extension.
        content.setPadding(0, 8.dp(), 0, 84.dp())

        // Two columns per row; SpanSizeLookup lets some item types fill both columns.
        val layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = SpanSizeLookup(content)
        }
        content.layoutManager = layoutManager

        // The adapter gets its own copy of the first page's ads, plus method references for ad,
        // favourite and banner clicks and for lazy banner loading.
        searchAdapter = AdListAdapter(
            ads.toMutableList(),
            this@SearchActivity,
            ::onClickOnAd,
            ::onClickOnFavoriteAd,
            ::onSwapixBannerClick,
            ::loadBannerByPosition
        )
        searchAdapter?.setBanners(startBanners)
        searchAdapter?.applyStartBanners()
        content.adapter = searchAdapter

        // The previous pagination listener is removed before a new one is added, so only one
        // listener requests pages.
        paginationListener?.let { content.removeOnScrollListener(it) }
        paginationListener = object : EndlessScrollListener(content.layoutManager as GridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Later pages use the current searchText and pass true, unlike the initial search.
                mPresenter.search(searchText, page, true)
            }
        }.also { content.addOnScrollListener(it) }

        content.visibility = View.VISIBLE
        content_no_search.visibility = View.GONE
        content_empty_search.visibility = View.GONE
        errorBlock.visibility = View.GONE
    }

    override fun addAdsPageContent(ads: List<AdModel>) {
        searchAdapter?.addAds(ads)
    }

    override fun updateFavoriteAds(updatedFavoriteAds: List<AdModel>) {
        searchAdapter?.updateFavorites(updatedFavoriteAds)
    }

    override fun goToAdDetailsScreen(adId: Long) {
        // Only the presence of the from_filter extra decides the source, not its value.
        val source = if (intent.hasExtra("from_filter")) ShowAdSource.FILTER else ShowAdSource.SEARCH
        ShowAdActivity.launch(this, adId, source)
    }

    override fun showAddToFavoriteSuccess(adModel: AdModel) {
        // When the adapter exists, the presenter is told about the changed favourite and the
        // matching item is refreshed; otherwise nothing happens.
        searchAdapter?.let {
            mPresenter.updateFavoriteAd(adModel)
            it.updateAd(adModel)
        }
    }

    override fun turnOffPageableLoading() {
        // PAGES_END stops further page loads, and the connectivity receiver never restarts this
        // state.
        paginationListener?.loadState = EndlessScrollListener.LoadState.PAGES_END
    }

    override fun turnOffPageableLoadingTemporary() {
        // ERROR_GET_INFO is the state the connectivity receiver looks for when it retries.
        paginationListener?.loadState = EndlessScrollListener.LoadState.ERROR_GET_INFO
    }

    override fun showLoadingContent(refresh: Boolean) {
        val view: View
        // A refresh hides the list and scroll block and shows the full progress view. Otherwise
        // the progress view is hidden and the scroll block shown, and the list itself is made
        // visible again only by addInitialPageContent.
        if (refresh) {
            hide(scrollBlock)
            hide(content)
            view = progressLoadingContent
        } else {
            hide(progressLoadingContent)
            view = scrollBlock
        }
        show(view)
    }

    override fun showError(resetStates: Boolean, message: String) {
        // With resetStates the full error block replaces all content and its retry button reruns
        // the search; otherwise the message appears in a dialog over the current list.
        if (resetStates) {
            errorBlock.setOnClickRefreshButton { resetScreenState() }
            errorBlock.setDescription(message)
            hide(content)
            hide(content_no_search)
            hide(content_empty_search)
            show(errorBlock)
        } else {
            showDialog(message)
        }
    }

    /**
     * Переходим на экран создания нового объявления.
     */
    override fun goToAddAdvertisementScreen() {
        Intent(this, NewAdActivity::class.java).apply {
            // The extra_from value "search" tells the new-ad screen where it was opened from.
            putExtra("extra_from", "search")
        }.also { startActivity(it) }
    }

    /**
     * Переходим на экран фильтров.
     */
    override fun goToFilterScreen(filter: FilterModel?) {
        val intent = FilterActivity.getIntent(this, filter, false, favoriteSearchId)
        // Request code 10 is the one onActivityResult checks before applying a returned filter.
        startActivityForResult(intent, 10)
    }

    /**
     * Кнопки создания объявления и их анимация при прокрутке списка.
     */
    private fun setupSearchViewNavigation() {
        fab.setOnClickListener {
            mPresenter.onAddAdClick()
        }

        fabWide.setOnClickListener {
            mPresenter.onAddAdClick()
        }

        content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var state = ScrollState.IDLE

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only changes of direction animate: the first downward scroll collapses the
                // buttons, the first upward scroll expands them, and a dy of 0 changes nothing.
                if (dy > 0) {
                    if (state != ScrollState.DOWN) {
                        state = ScrollState.DOWN
                        collapseFab(this@SearchActivity, fab, fabWide)
                    }
                } else if (dy < 0) {
                    if (state != ScrollState.UP) {
                        state = ScrollState.UP
                        expandFab(this@SearchActivity, fab, fabWide)
                    }
                }
            }
        })
    }

    private fun setupNavigation() {
        // The drawer holds a horizontal language carousel above the vertical navigation list.
        nav_languages
            .findViewById<RecyclerView>(ViewIds.languagesCarousel)
            .apply {
                adapter = LanguageAdapter(this@SearchActivity)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }

        nav_view.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            adapter = navigationAdapter
        }
    }

    /**
     * При появлении сети повторяем подгрузку страницы, которая упала с ошибкой.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                val listener = paginationListener
                // A retry happens only when the listener has stopped after a temporary failure set
                // by turnOffPageableLoadingTemporary. Loading that ended with PAGES_END is left
                // alone.
                if (listener != null && listener.isStopped() && listener.loadState == EndlessScrollListener.LoadState.ERROR_GET_INFO) {
                    listener.restart()
                }
            }
        }
    }
}
