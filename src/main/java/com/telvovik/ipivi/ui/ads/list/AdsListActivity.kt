/*
 * Shows one category of ads: a collapsing header with the category image and name, a horizontal
 * strip of subcategories, and a two-column grid of ads with banners mixed in that loads more pages
 * as the user scrolls. onCreate gives the presenter the category id from the intent and starts
 * loading, and the presenter answers through the AdListView callbacks (setContent, addAds,
 * onBannerLoaded, showError and others). The ads adapter and its paging listener are rebuilt each
 * time setContent brings a non-empty list, and every callback that targets the adapter does
 * nothing until then. Scrolling also morphs the search FAB, and a drawer holds the navigation menu
 * and a language carousel.
 */
package com.telvovik.ipivi.ui.ads.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.common.ext.initProgressDialog
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.ImageLoaderKt.loadProgressiveImage
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.util2.collapseFab as transformButtonToFab
import com.telvovik.ipivi.util2.expandFab as transformFabToButton
import com.telvovik.ipivi.navigation2.DeepLinkRouter
import com.telvovik.ipivi.navigation2.NavigatorImpl
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.UserModel
import com.telvovik.ipivi.data.model.advertising.BannerType
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel
import com.telvovik.ipivi.data.model.filter.FilterModel
import com.telvovik.ipivi.di.adslist.AdsListModule
import com.telvovik.ipivi.ui.ads.list.adapter.CategoryAdapter
import com.telvovik.ipivi.ui.ads.list.adapter.TopAdsAdapter
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter
import com.telvovik.ipivi.navigation.LanguageAdapter
import com.telvovik.ipivi.navigation.NavItem
import com.telvovik.ipivi.navigation.DrawerAdapter as NavigationAdapter
import com.telvovik.ipivi.quicksearch.QuickSearchActivity
import com.telvovik.ipivi.ui.base.showDialog
import com.telvovik.ipivi.ui.category.SelectCategoryActivity
import com.telvovik.ipivi.ui.filter.FilterActivity
import com.telvovik.ipivi.ui.main.MainActivity
import com.telvovik.ipivi.ui.new_ad.NewAdActivity
import com.telvovik.ipivi.scroll.ScrollState
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource
import com.telvovik.ipivi.ui.view.SwapixSearchView
import com.telvovik.ipivi.util.view.EndlessScrollListener
import com.swapix.pl.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_ads_list.*

class AdsListActivity : QuickSearchActivity(), AdListView {

    // Field-injected. It must be assigned before onCreate reaches setCategoryId, or the lateinit
    // access throws UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: AdsListPresenter

    // Lazy, so the drawer adapter is built on first use, either in setupNavigation or in a
    // presenter callback that updates the menu or profile.
    private val navigationAdapter by lazy {
        NavigationAdapter(this, this)
    }

    // Created in onCreate. It is only used to open the URL of a clicked banner.
    private lateinit var screenRouter: DeepLinkRouter

    // Stays null until setContent brings a non-empty ads list, so adapter-forwarding callbacks
    // that arrive earlier are ignored through the safe calls.
    private var adsAdapter: TopAdsAdapter? = null

    // The field keeps the current listener so showAds can detach it before attaching a new one.
    private var pagingListener: EndlessScrollListener? = null

    // Read from the launching intent on every access. It is 0 when the extra is absent, for
    // example when the activity is started without createIntent.
    private val categoryId: Long
        get() {
            return intent.getLongExtra(EXTRA_CATEGORY_ID, 0)
        }

    // Builds a presenter from the application component extended with AdsListModule.
    fun providePresenter(): AdsListPresenter =
        AdvertisementPlatformApp.getAppComponent().plus(AdsListModule()).presenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initProgressDialog(this)

        // The synthetic view accessors used by the setup methods below resolve views from this
        // layout, so the layout must be set before those methods run.
        setContentView(R.layout.activity_ads_list)

        screenRouter = DeepLinkRouter(NavigatorImpl(this))

        setupToolbar()
        setupListeners()
        setupSearchView()
        setupNavigation()

        // The category id is handed over before the first load so the request targets this
        // category. The first load and the error-block retry pass true, while swipe-to-refresh
        // passes false.
        presenter.setCategoryId(categoryId)
        presenter.loadCategoryData(true)

        errorBlock.onClickRefreshButton = {
            presenter.loadCategoryData(true)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        bindAppBar(appBarLayout, collapsingToolbar)
        // Removes the toolbar's default start and end insets so the search view spans its full
        // width.
        toolbar.setContentInsetsAbsolute(0, 0)

        searchView.onClickRightButton = {
            presenter.openFilter()
        }
        searchView.onClickLeftButton = {
            onBackPressed()
        }
    }

    private fun setupListeners() {
        // Resets paging so page counting starts over, and hides the footer loader while the first
        // page reloads.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadCategoryData(false)
            pagingListener?.reset()
            adsAdapter?.setLoadingVisible(false)
        }

        // Opens the category picker as a separate screen.
        showAllCategoriesButton.setOnClickListener {
            startActivity(Intent(applicationContext, SelectCategoryActivity::class.java))
        }
    }

    override fun setContent(
        category: CategoryModel,
        subCategories: List<CategoryModel>,
        adsList: List<AdModel>,
        startBanners: Map<BannerType, List<BaseBannerModel>>,
    ) {
        // The app bar is asked to expand only when there are ads to show.
        bindCategory(category, adsList.isNotEmpty())
        showSubCategories(subCategories)
        showAds(adsList, startBanners)
    }

    private fun bindCategory(category: CategoryModel, shouldExpandAppBar: Boolean) {
        // With no image, nothing is loaded and the bar is not expanded, even when ads exist.
        category.image?.let {
            loadProgressiveImage(photoCategory, it)
            if (shouldExpandAppBar) {
                appBarLayout.setExpanded(true, true)
            }
        }
        nameCategory.text = category.name.orEmpty()
    }

    private fun showSubCategories(subCategories: List<CategoryModel>) {
        // An empty list hides the whole subcategory block.
        if (subCategories.isNotEmpty()) {
            subCategoriesLayout.visibility = View.VISIBLE
            subCategoriesRecyclerView.adapter =
                CategoryAdapter(subCategories, ::onCategoryClick)
            subCategoriesRecyclerView.layoutManager = LinearLayoutManager(
                applicationContext, LinearLayoutManager.HORIZONTAL, false,
            )
        } else {
            subCategoriesLayout.visibility = View.GONE
        }
    }

    private fun onCategoryClick(category: CategoryModel) {
        // A subcategory with a null id is ignored. Otherwise a new instance of this same activity
        // is opened for it.
        category.id?.toLong()?.let {
            startActivity(createIntent(applicationContext, it))
        }
    }

    private fun showAds(ads: List<AdModel>, initialBanners: Map<BannerType, List<BaseBannerModel>>) {
        if (ads.isNotEmpty()) {
            // The adapter gets its own mutable copy of the list, so its later addAds and removeAds
            // calls do not alter the caller's list.
            val adapter = TopAdsAdapter(
                ads = ads.toMutableList(),
                onItemClick = ::onAdClick,
                onClickFavoriteButton = ::onFavoriteButtonClick,
                onSwapixBannerClick = ::onSwapixBannerClick,
                onNeedBannerLoad = ::loadBanner,
            )
            adapter.setBanners(initialBanners)
            adapter.rebuildBannerPositions()
            // The adapter is stored in the field before the span lookup can run, because the
            // lookup reads adsAdapter and not the local value.
            adsAdapter = adapter

            val layoutManager = GridLayoutManager(applicationContext, 2)
            layoutManager.spanSizeLookup = object : BannerAdapter.BannerSpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 1 takes one of the two columns, and type 2 spans both. Any other
                    // type, including 0 when no adapter is set, is sized by getBannerSpanSize.
                    val viewType = adsAdapter?.getItemViewType(position) ?: 0
                    return when (viewType) {
                        1 -> 1
                        2 -> 2
                        else -> getBannerSpanSize(viewType)
                    }
                }
            }
            adsRecyclerView.layoutManager = layoutManager
            adsRecyclerView.adapter = adapter

            // Detaching the old listener first means a refresh leaves a single paging listener.
            // Otherwise each earlier listener would keep requesting pages.
            pagingListener?.let {
                adsRecyclerView.removeOnScrollListener(it)
            }
            pagingListener = object : EndlessScrollListener(adsRecyclerView.layoutManager as GridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // The page index computed by EndlessScrollListener is passed straight to the
                    // presenter.
                    presenter.loadAdsPage(page)
                }
            }.also { adsRecyclerView.addOnScrollListener(it) }

            swipeRefreshLayout.visibility = View.VISIBLE
            errorBlock.visibility = View.GONE
        } else {
            // For an empty result, the error block is reused as an empty state. It shows only a
            // title, with no description or retry button.
            swipeRefreshLayout.visibility = View.GONE
            errorBlock.apply {
                setDescriptionVisible(false)
                setRefreshButtonVisible(false)
                title = getString(R.string.my_ads_list_empty)
                visibility = View.VISIBLE
            }
        }
    }

    // The presenter is told about the click before the router opens the banner's URL.
    private fun onSwapixBannerClick(banner: SwapixBannerModel) {
        presenter.onBannerClick(banner)
        screenRouter.handleUrl(banner.url)
    }

    // Unpacks the adapter's (position, type) pair and adds this screen's category id.
    private fun loadBanner(positionAndType: Pair<Int, BannerType>) {
        presenter.loadBanner(positionAndType.first, positionAndType.second, categoryId)
    }

    override fun onLoadError(position: Int) {
        // The position is the one passed to loadBanner, so the adapter marks that same banner slot
        // as failed.
        adsAdapter?.markLoadFailed(position)
    }

    override fun onBannerLoaded(position: Int, bannerModel: BaseBannerModel) {
        adsAdapter?.replaceBanner(position, bannerModel)
    }

    override fun showSuccessAddToFavorite(adModel: AdModel) {
        // Forwards the ad to the adapter's removeFavorite.
        adsAdapter?.removeFavorite(adModel)
    }

    override fun addAds(adsList: List<AdModel>) {
        adsAdapter?.addAds(adsList)
    }

    override fun showLoadingPage(show: Boolean) {
        adsAdapter?.setLoadingVisible(show)
    }

    override fun shouldResumePresenter(): Boolean {
        return true
    }

    override fun turnOffPageableLoadingTemporary() {
        // The two pause variants differ only in the state given to the listener: ERROR_GET_INFO
        // here, PAGES_END below.
        pagingListener?.setState(EndlessScrollListener.LoadState.ERROR_GET_INFO)
    }

    override fun turnOffPageableLoading() {
        pagingListener?.setState(EndlessScrollListener.LoadState.PAGES_END)
    }

    private fun onAdClick(ad: AdModel) {
        ShowAdActivity.launch(
            activity = this,
            adId = ad.id,
            source = ShowAdSource.CATEGORY_OR_SUBCATEGORY,
        )
    }

    private fun onFavoriteButtonClick(ad: AdModel) {
        presenter.toggleFavorite(ad)
    }

    // While loading, the app bar is collapsed without animation and both content and error block
    // are hidden. On finish, only the spinner and the swipe indicator are cleared, and setContent
    // or showError decides what becomes visible.
    override fun showLoadingContent(show: Boolean) {
        if (show) {
            appBarLayout.setExpanded(false, false)
            swipeRefreshLayout.visibility = View.GONE
            errorBlock.visibility = View.GONE

            progressLoadingContent.visibility = View.VISIBLE
        } else {
            progressLoadingContent.visibility = View.GONE
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun updateFavoriteAds(updatedFavoriteAds: List<AdModel>) {
        adsAdapter?.removeAds(updatedFavoriteAds)
    }

    override fun showError(showErrorPlaceholder: Boolean, message: String) {
        // Placeholder mode replaces the content with the error block, including its retry button.
        // Otherwise the message appears in a dialog over whatever is shown.
        if (showErrorPlaceholder) {
            appBarLayout.setExpanded(false, false)
            swipeRefreshLayout.visibility = View.GONE
            errorBlock.apply {
                setDescriptionVisible(true)
                setRefreshButtonVisible(true)
                title = getString(R.string.screen_search_fail_search_title)
                description = message
                visibility = View.VISIBLE
            }
        } else {
            showDialog(message)
        }
    }

    override fun goToAdAdvertisingScreen() {
        startActivity(Intent(this, NewAdActivity::class.java).apply {
            // Marks the ad-creation screen as opened from this list.
            putExtra("extra_from", "ads_list")
        })
    }

    override fun updateNavigationMenu() {
        navigationAdapter.rebuildMenu()
    }

    override fun showProfileGuest() {
        // The guest and hidden-profile cases both clear the drawer's user.
        navigationAdapter.setUser(null)
    }

    override fun hideProfile() {
        navigationAdapter.setUser(null)
    }

    override fun showProfileUser(userModel: UserModel) {
        navigationAdapter.setUser(userModel)
    }

    // region filter

    override fun goToFilterScreen(filterModel: FilterModel) {
        // Adds a from_filter extra to the intent built by FilterActivity.
        startActivity(FilterActivity.createIntent(this, filterModel)
            .apply { putExtra("from_filter", "from_filter") })
    }

    override fun saveFilter(filterModel: FilterModel) {
        // Delegates to applyFilter, inherited from the base activity.
        applyFilter(filterModel)
    }

    // endregion

    private fun setupSearchView() {
        fab.setOnClickListener {
            presenter.openSearch()
        }

        fabWide.setOnClickListener {
            presenter.openSearch()
        }

        adsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers the last direction so the morph runs once per direction change and not on
            // every scroll event. When dy is 0, nothing changes.
            private var scrollState: ScrollState = ScrollState.IDLE

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    // прокручиваем вниз
                    if (scrollState != ScrollState.DOWN) {
                        scrollState = ScrollState.DOWN
                        // Scrolling down calls expandFab, which is imported under the alias
                        // transformFabToButton. Scrolling up calls collapseFab through its alias.
                        transformFabToButton(this@AdsListActivity, fab, fabWide)
                    }
                } else if (dy < 0) {
                    // прокручиваем вверх
                    if (scrollState != ScrollState.UP) {
                        scrollState = ScrollState.UP
                        transformButtonToFab(this@AdsListActivity, fab, fabWide)
                    }
                }
            }

        })
    }

    private fun setupNavigation() {
        // The language carousel lives inside the nav_languages view and scrolls horizontally.
        nav_languages.findViewById<RecyclerView>(R.id.languagesCarousel).also {
            it.adapter = LanguageAdapter(this)
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
        }
        nav_view.also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = navigationAdapter
        }
    }

    override fun getSearchView(): SwapixSearchView {
        return searchView
    }

    override fun setPaymentSupported(value: Boolean) {
        navigationAdapter.setShowAdvanced(value)
    }

    override fun getCurrentNavItem(): NavItem? {
        // Returning null means this screen marks no drawer item as current.
        return null
    }

    override fun closeDrawer() {
        drawer_layout.closeDrawer(nav_block)
    }

    override fun updateUnreadDialogsCount(chatsCount: Int) {
        notifyAdapterItemChanged(navigationAdapter, chatsCount)
    }

    override fun getAnchorView(): View {
        return toolbar
    }

    override fun resetSearchField() {
        super.resetSearchField()
        // After the base reset, the field text is cleared with setSearchTextSilently.
        setSearchTextSilently("")
    }

    override fun onAppBarCollapsedChanged(isCollapsed: Boolean) {
        super.onAppBarCollapsedChanged(isCollapsed)
        // The collapsed bar gets a white back arrow and hides the shadow. The expanded bar shows a
        // gray arrow and the shadow.
        if (isCollapsed) {
            searchView.setLeftButtonIconRes(R.drawable.ic_arrow_back_white_24dp)
            shadow.invisible()
        } else {
            searchView.setLeftButtonIconRes(R.drawable.ic_arrow_back_gray_24dp)
            shadow.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes every scroll listener on the grid, both the paging listener and the FAB-morph
        // listener.
        adsRecyclerView.clearOnScrollListeners()
    }

    override fun onPause() {
        super.onPause()
        // Pausing calls presenter.onDestroy, and onResume asks the presenter to restore cached
        // ads.
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.restoreCachedAds()
    }

    override fun onBackPressed() {
        // An open drawer is closed first. A screen opened with on_backpressed_after_deeplink goes
        // to MainActivity with CLEAR_TOP and finishes, so back from a deep link lands on the main screen.
        if (drawer_layout.isDrawerOpen(nav_block)) {
            drawer_layout.closeDrawer(nav_block)
        } else {
            if (intent.getBooleanExtra("on_backpressed_after_deeplink", false)) {
                startActivity(Intent(this, MainActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's home button goes through onBackPressed, so it closes the drawer and
            // follows the same deep-link rule as the system back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"

        /**
         * Puts the category id under the key that the categoryId getter reads. The make function
         * below returns the same intent.
         */
        fun createIntent(context: Context, categoryId: Long): Intent {
            val intent = Intent(context, AdsListActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            return intent
        }

        fun make(context: Context, categoryId: Long): Intent = createIntent(context, categoryId)
    }

}
