/*
 * Runs the home screen: a two-column grid of categories, sliders, top ads and banners, a side
 * drawer with the user block and a language carousel, and a search bar. User actions go to
 * MainPresenter, and the presenter calls the MainView methods here to update the views. Launch
 * intents are routed in a fixed order: NAV_KEY goes to DeepLinkRouter, deeplink_chooser opens a
 * filtered chooser intent, and anything else shows preloaded start data or loads the screen. The
 * flags suppressNextLoad, skipPauseReload and resumeReload pass state between onCreate, onPause,
 * onResume and setFavoritesLoading to decide whether a full reload happens. Paging goes through an
 * EndlessScrollListener that asks the presenter for more top ads, and a connectivity receiver is
 * active only between onResume and onPause.
 */
package com.telvovik.ipivi.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.logDebug
import com.telvovik.ipivi.util2.logError
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.util2.transformButtonToFab
import com.telvovik.ipivi.util2.transformFabToButton
import com.telvovik.ipivi.util3.LanguageManager
import com.telvovik.ipivi.navigation2.DeepLinkRouter
import com.telvovik.ipivi.navigation2.Navigator
import com.telvovik.ipivi.navigation2.NavigatorImpl
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.MainSliderModel
import com.telvovik.ipivi.data.model.PageModel
import com.telvovik.ipivi.data.model.UserModel
import com.telvovik.ipivi.data.model.advertising.BannerType
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel
import com.telvovik.ipivi.di.main.MainModule
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter
import com.telvovik.ipivi.navigation.DrawerAdapter
import com.telvovik.ipivi.navigation.LanguageAdapter
import com.telvovik.ipivi.navigation.NavItem
import com.telvovik.ipivi.quicksearch.QuickSearchActivity
import com.telvovik.ipivi.ui.base.showDialog
import com.telvovik.ipivi.ui.category.SelectCategoryActivity
import com.telvovik.ipivi.ui.filter.FilterActivity
import com.telvovik.ipivi.ui.main.category.MainAdapter
import com.telvovik.ipivi.ui.main.items.MainListFooter
import com.telvovik.ipivi.ui.main.items.MainListItem
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel
import com.telvovik.ipivi.ui.myAds.MyAdsActivity
import com.telvovik.ipivi.ui.new_ad.NewAdActivity
import com.telvovik.ipivi.scroll.ScrollState
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource
import com.telvovik.ipivi.ui.view.SwapixSearchView
import com.telvovik.ipivi.util.view.EndlessScrollListener
import com.telvovik.ipivi.util.view.EndlessScrollListener.LoadState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.swapix.pl.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : QuickSearchActivity(), MainView, MainListFooter, MainListItem {

    // When true, the next setFavoritesLoading call only clears this flag instead of calling
    // resetState, so exactly one reload is skipped. It is set in onCreate, onPause, onResume
    // (before a resume reload) and on ad clicks.
    private var suppressNextLoad = false
    // Set just before openSearch so the onPause that follows leaves suppressNextLoad untouched;
    // onPause then clears it again, so it affects only one pause.
    private var skipPauseReload = false
    private fun setupSearchView() {
        searchView.apply {
            // The flag must be set before openSearch, because leaving for the search screen
            // triggers onPause, which reads it.
            onClickRightButton = {
                skipPauseReload = true
                mPresenter.openSearch()
            }
        }
    }

    companion object {
        /**
         * Boolean launch extra; when true, onCreate opens MyAdsActivity on top after the home
         * screen is set up.
         */
        private const val EXTRA_NEED_GO_TO_MY_ADS = "extra_need_go_to_my_ads"

    }

    private lateinit var navigator: Navigator

    private var adapter: MainAdapter? = null
    // Lateinit and first read directly in onCreate, so it must be assigned before onCreate reaches
    // its presenter calls, or Kotlin throws UninitializedPropertyAccessException.
    lateinit var mPresenter: MainPresenter
    private lateinit var screenRouter: DeepLinkRouter
    // Last state reported by ConnectivityReceiver; stays false until the first broadcast arrives.
    private var connected = false

    // Lazy, so the drawer adapter is created on first use in setupNavigation, and the same
    // instance later receives user, menu and badge updates.
    private val navigationAdapter by lazy { DrawerAdapter(this, this) }

    private var scrollListener: EndlessScrollListener? = null

    private val connectivityReceiver = ConnectivityReceiver()
    // Set in onPause when the list is hidden (error shown or content not yet shown); onResume then
    // does a full loadMainScreen(true) and clears it.
    private var resumeReload = false

    // Registered in onResume and unregistered in onPause, so it only reacts while the screen is in
    // the foreground.
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cm = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // A null active network counts as disconnected.
            connected = activeNetwork?.isConnected == true
            if (connected) {
                scrollListener?.apply {
                    // Only a load that is still in progress and in the ERROR_GET_INFO state (set
                    // by showLoading) is cancelled when the connection returns; every other state
                    // is left alone.
                    if (isLoading && state == LoadState.ERROR_GET_INFO) {
                        cancelLoad()
                    }
                }
            }
        }
    }


    // Called in onCreate and on every onResume; when the check fails, GoogleApiAvailability is
    // asked to resolve it, which can show the system prompt to the user.
    private fun checkPlayServices() {
        if (!isPlayServicesAvailable(this)) {
            GoogleApiAvailability.getInstance()
                    .makeGooglePlayServicesAvailable(this)
        }
    }

    private fun setupClickListeners() {
        // The left search button opens the drawer anchored on nav_block, with animation.
        searchView.onClickLeftButton = {
            applyActivityLabel()
            drawer_layout.openDrawer(findViewById<RelativeLayout>(R.id.nav_block), true)
        }
        fab.setOnClickListener {
            mPresenter.openProfile()
        }
        // The round fab and the wide button both open the profile, so the action is the same
        // whichever form the button has.
        findViewById<Button>(R.id.fabWide).setOnClickListener {
            mPresenter.openProfile()
        }
        rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Last scroll direction; it starts IDLE, so the first nonzero scroll always triggers a
            // transform.
            private var scrollState = ScrollState.IDLE

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button transforms only when the direction flips. For example, downward
                // deltas 5, 8 and 3 cause one transform to the wide button, and an upward -4 then
                // turns it back into a fab; dy of 0 changes nothing.
                when {
                    dy > 0 -> {
                        if (scrollState != ScrollState.DOWN) {
                            scrollState = ScrollState.DOWN
                            transformFabToButton(fab, findViewById(R.id.fabWide))
                        }
                    }
                    dy < 0 -> {
                        if (scrollState != ScrollState.UP) {
                            scrollState = ScrollState.UP
                            transformButtonToFab(fab, findViewById(R.id.fabWide))
                        }
                    }
                }
            }

        })

    }

    private fun setupNavigation() {
        setupLanguage()
        findViewById<RecyclerView>(R.id.nav_view).apply {
            layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.VERTICAL, false)
            adapter = navigationAdapter
        }
    }

    private fun setupLanguage() {
        nav_languages.apply {
            // Language choices are shown as a horizontal carousel inside the nav_languages block.
            findViewById<RecyclerView>(R.id.languagesCarousel).apply {
                adapter = LanguageAdapter(this@MainActivity)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }


    private fun setupSwipeRefresh() {
        // Pull-to-refresh does the same soft reset that setFavoritesLoading triggers.
        swipeRefreshLayout.setOnRefreshListener {
            resetState()
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Writes only when the value differs from the current indicator state.
        if (swipeRefreshLayout.isRefreshing != isRefreshing) {
            swipeRefreshLayout.isRefreshing = isRefreshing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        // The navigator must exist before screenRouter, which wraps it, and both are needed by the
        // intent handling below.
        navigator = NavigatorImpl(this)
        screenRouter = DeepLinkRouter(navigator)

        checkPlayServices()
        setupClickListeners()
        setupSearchView()
        setupSwipeRefresh()
        setupNavigation()

        // The list and the error block stay hidden until the presenter calls showMainContent or
        // showError.
        rvContainer.visibility = View.GONE
        errorBlock.visibility = View.GONE
        // Retry from the error block repeats the first-request load with true.
        errorBlock.onClickRefreshButton = {
            mPresenter.loadMainScreen(true)
        }

        mPresenter.let {
            it.logFirebaseEvent()
            it.onConfirmPhone()
            if (intent.hasExtra("extra_language_changed")) {
                it.onLanguageChanged(LanguageManager.getLanguage(this))
            }
            // Only one branch runs: NAV_KEY wins over deeplink_chooser, and the normal start load
            // runs only when neither is present.
            if (intent.hasExtra("NAV_KEY")) {
                screenRouter.handleIntent(intent)
            } else if (intent.hasExtra("deeplink_chooser")) {
                openDeeplinkChooser(intent)
            } else {
                val data = intent.getParcelableExtra<CompositeMainScreenModel>("extra_start_data")
                // Set before the first load, so the setFavoritesLoading callback that follows does
                // not start a second load through resetState.
                suppressNextLoad = true
                if (data != null) {
                    it.showStartData(true, data)
                } else {
                    it.loadMainScreen(true)
                }
                if (intent.hasExtra("fb_deeplink_uri")) {
                    logDebug("Has deeplink extra: ${intent
                            .hasExtra("fb_deeplink_uri")}")
                    // The extra must be a Uri; any other Parcelable makes this cast throw.
                    val deeplink =
                            intent.getParcelableExtra<Parcelable>("fb_deeplink_uri") as Uri
                    it.handleDeepLink(deeplink)
                }
            }
        }

        // The activity intent is a platform type, so a null intent falls back to false.
        if (intent?.getBooleanExtra(EXTRA_NEED_GO_TO_MY_ADS, false) ?: false) {
            startActivity(Intent(this, MyAdsActivity::class.java))
        }

        mPresenter.checkAppMetricaFlag()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any fling still in progress on the list as the activity is destroyed.
        rvContainer.stopScroll()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Uses the same keys and priority as onCreate, but never reloads the main screen; the fb
        // link is handled only when neither of the other keys is present.
        intent?.apply {
            when {
                hasExtra("NAV_KEY") -> {
                    screenRouter.handleIntent(this)
                }
                hasExtra("deeplink_chooser") -> {
                    openDeeplinkChooser(this)
                }
                hasExtra("fb_deeplink_uri") -> {
                    mPresenter.handleDeepLink(this.getParcelableExtra<Parcelable>("fb_deeplink_uri") as Uri)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A pause caused by opening search keeps suppressNextLoad as it was; any other pause
        // suppresses the next setFavoritesLoading reload.
        if (skipPauseReload) {
            skipPauseReload = false
        } else {
            suppressNextLoad = true
        }
        // Called on every pause and paired with presenter.onResume in onResume.
        mPresenter.onDestroy()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the error is logged and the pause continues.
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (e: IllegalArgumentException) {
            logError(this, e)
        }
        if (rvContainer.isGone) {
            resumeReload = true
        }
    }


    override fun onResume() {
        super.onResume()
        // Listens for the CONNECTIVITY_CHANGE broadcast so the receiver can cancel a stuck load
        // once a network is back.
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        checkPlayServices()
        mPresenter.let {
            it.clearSelectedLocations()
            it.onResume()
            it.refreshMain()
            // suppressNextLoad is set before the full load, so the callback it causes does not
            // also run resetState.
            if (resumeReload) {
                suppressNextLoad = true
                it.loadMainScreen(true)
                resumeReload = false
            }
            it.checkSelectedLocations()
        }
    }
    /**
     * Проверка доступности сервисов Google Play
     */
    private fun isPlayServicesAvailable(context: Context): Boolean {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }

    private fun openDeeplinkChooser(intent: Intent) {
        intent.getParcelableExtra<Intent>("deeplink_chooser")?.let {
            // All four URI grant flags are cleared and the other flags are kept. For example,
            // flags 0x10000001 (NEW_TASK plus READ grant) become 0x10000000.
            it.flags = it.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
            val target = it.resolveActivityInfo(packageManager, 0)
            // Nothing starts when the intent resolves to no activity, or to a non-exported
            // activity inside this app's own package; exported targets and those in other packages
            // are started.
            if (target != null && (target.exported || target.packageName != packageName)) {
                startActivity(it)
            }
        }
    }

    private fun onClickByFavoriteButton(adModel: AdModel) {
        mPresenter.toggleFavorite(adModel)
    }

    private fun onClickOnAd(adId: Long) {
        // Suppresses the reload that would otherwise follow when setFavoritesLoading is next
        // called.
        suppressNextLoad = true
        mPresenter.showAdById(adId)
    }

    // Builds the presenter from the application component extended with MainModule.
    fun providePresenter(): MainPresenter =
            AdvertisementPlatformApp.appComponent.plus(MainModule()).presenter()

    override fun showCategory(ad_id: Long) {
        navigator.openProfile(ad_id)

    }

    override fun setEmptyVisible(isVisible: Boolean) {
        // When shown, the loading indicator replaces both the list and the error block; when
        // hidden, only the indicator is hidden and the other views stay as they were.
        if (isVisible) {
            rvContainer.visibility = View.GONE
            errorBlock.visibility = View.GONE
            progressLoadingContent.visibility = View.VISIBLE
        } else {
            progressLoadingContent.visibility = View.GONE
        }
    }

    override fun showFavoriteAd(adForFavorite: AdModel) {
        adapter?.removeFavorite(adForFavorite)
    }

    override fun showError() {
        // PAGES_END tells the paging listener that no more pages should be requested.
        scrollListener?.apply { state = LoadState.PAGES_END }
    }

    override fun showMessage(url: String) {
        screenRouter.handleUrl(url)
    }

    override fun showPage(pageModel: PageModel) {
        val intent = Intent(this, SettingsPageDetailsActivity::class.java)
        intent.putExtra("extra_page_full_info", pageModel)
        startActivity(intent)
    }

    override fun showRefreshDone() {
        adapter?.showLoading()
    }

    override fun shouldRefreshPresenter(): Boolean
        = true

    val isRootScreen: Boolean
        get() = true

    override fun getCurrentNavItem(): NavItem
        = NavItem.HOME

    override fun getSearchView(): SwapixSearchView = searchView

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (drawer_layout.isDrawerOpen(findViewById<RelativeLayout>(R.id.nav_block))) {
            drawer_layout.closeDrawer(findViewById<RelativeLayout>(R.id.nav_block))
        } else {
            super.onBackPressed()
        }
    }

    override fun closeDrawer() {
        drawer_layout.closeDrawer(findViewById<RelativeLayout>(R.id.nav_block))
    }


    override fun showNetworkError() {
        adapter?.hideLoading()
    }

    override fun showFavorites(updatedFavoriteList: List<AdModel>) {
        adapter?.removeFavorites(updatedFavoriteList)
    }

    override fun showProfileUser(userModel: UserModel) {
        navigationAdapter.user = userModel
    }

    override fun hideProfile() {
        navigationAdapter.user = null
    }

    override fun updateNavigationMenu() {
        navigationAdapter.rebuildMenu()
    }

    override fun onLoadError(pos: Int) {
        adapter?.markLoadFailed(pos)
    }

    override fun onBannerLoaded(position: Int, bannerModel: BaseBannerModel) {
        adapter?.replaceBanner(position, bannerModel)
    }

    override fun showAds(topCategoriesPage: List<AdModel>) {
        adapter?.addAds(topCategoriesPage)
    }

    override fun showAdCounter(counter: Long) {
        navigator.openAdsList(counter)
    }

    override fun goToAdDetailsScreen(adId: Long?, fromWhere: ShowAdSource, needOpenProfile: Boolean) {
        navigator.goToAdDetailsScreen(adId, fromWhere)
    }

    override fun showMainContent(rootCategories: List<CategoryModel>, topAdvertisements: List<AdModel>, startBannersForListAd: Map<BannerType, List<BaseBannerModel>>, listSliders: List<MainSliderModel>) {
        // Each call rebuilds the list from scratch: a new layout manager, a new adapter and a new
        // paging listener.
        rvContainer.apply {
            layoutManager = (GridLayoutManager(this@MainActivity, 2).apply {
                spanSizeLookup = object : BannerAdapter.BannerSpanSizeLookup() {
                    // View types 1, 3 and 4 take the full row, type 2 takes half of it
                    override fun getSpanSize(position: Int): Int {
                        // Evaluated lazily for each position at layout time; without an adapter
                        // the type is 0 and falls through to the base lookup, and the same happens
                        // for any type other than 1 to 4.
                        return when (val viewType = adapter?.getItemViewType(position) ?: 0) {
                            1 -> 2
                            2 -> 1
                            3 -> 2
                            4 -> 2
                            else -> getSpanSizeForViewType(viewType)
                        }
                    }
                }
            })
        }
        // Clicks are routed partly to this activity and partly straight to the presenter;
        // loadBanners is the callback the adapter uses to request a banner for a slot.
        adapter = MainAdapter(
                rootCategories,
                topAdvertisements.toMutableList(),
                this,
                this::onClickOnAd,
                this::onClickByFavoriteButton,
                mPresenter::onClickOnCategoriesButton,
                mPresenter::onClickOnCategory,
                this::onBannerClick,
                listSliders,
                mPresenter::clickOnSliderItem,
                this::loadBanners
        ).apply {
            setBanners(startBannersForListAd)
            // Banner positions are rebuilt only after the start banners have been set.
            rebuildBannerPositions()
        }

        rvContainer.adapter = adapter

        // The previous listener is removed so repeated calls do not stack listeners and request
        // each page more than once.
        scrollListener?.let { rvContainer.removeOnScrollListener(it) }

        // The cast holds because the layout manager was just set to a GridLayoutManager above.
        scrollListener = object : EndlessScrollListener(rvContainer.layoutManager as GridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Results of this request come back through showAds, which appends them to the
                // adapter.
                mPresenter.loadTopAds(page)
            }
        }
        rvContainer.addOnScrollListener(scrollListener as EndlessScrollListener)
        rvContainer.show()

        errorBlock.hide()
    }

    override fun showError(isFirstRequest: Boolean, message: String) {
        // The first request replaces the list with the error block; later errors show a dialog
        // over the current content.
        if (isFirstRequest) {
            // On the first request, the error replaces the list in place. Otherwise the
            // message is shown in a dialog over the current content.
            rvContainer.hide()
            errorBlock.show()
            errorBlock.description = message
        } else {
            showDialog(message)
        }
    }

    override fun showLoading() {
        // ERROR_GET_INFO marks a page load as pending, which lets ConnectivityReceiver cancel it
        // when the network returns.
        scrollListener?.apply { state = LoadState.ERROR_GET_INFO }
    }

    override fun showEmptyFavorites() {
        val intent = Intent(this, NewAdActivity::class.java)
        intent.putExtra("extra_from", "home")
        startActivity(intent)
    }

    override fun showEmptyState() {
        startActivity(FilterActivity.createIntent(this))
    }

    override fun getAnchorView(): View
        = toolbar

    override fun showProfileGuest() {
        navigationAdapter.user = null
    }

    override fun resetSearchField() {
        super.resetSearchField()
        // After the base reset, the text is emptied through setSearchTextSilently.
        setSearchTextSilently("")
    }


    override fun hideProgress() {
        startActivity(Intent(this, SelectCategoryActivity::class.java))
    }

    override fun setPaymentSupported(supported: Boolean) {
        navigationAdapter.showAdvanced = supported
    }

    override fun updateUnreadDialogsCount(count: Int) {
        // runOnUiThread runs the update at once on the main thread, or posts it there, so this
        // method can be called from any thread.
        runOnUiThread {
            searchView.setBadgeValue(currentValue = count)
            notifyAdapterItemChanged(navigationAdapter, count)
        }
    }

    private fun loadBanners(pos: Pair<Int, BannerType>) {
        // The pair holds the adapter position first and the banner type second.
        mPresenter.loadBanner(pos.first, pos.second)
    }

    fun onBannerClick(bannerModel: SwapixBannerModel) {
        // The presenter records the click first, then the banner URL is routed through the deep
        // link router.
        mPresenter.onBannerClick(bannerModel)
        screenRouter.handleUrl(bannerModel.url)
    }

    override fun setFavoritesLoading(isLoading: Boolean) {
        // The ic_tune icon marks loading and ic_tune_blue marks idle.
        @DrawableRes val btnImg = if (isLoading) R.drawable.ic_tune else R.drawable.ic_tune_blue
        searchView.setRightButtonIcon(ContextCompat.getDrawable(this, btnImg))
        // One pending suppression swallows exactly one reset; with no suppression pending, every
        // call does a soft reload.
        if (suppressNextLoad) {
            suppressNextLoad = false
        } else {
            resetState()
        }
    }

    private fun resetState() {
        // A soft reload with false, followed by resetting the paging listener and hiding the
        // adapter's loading footer; used by pull-to-refresh and setFavoritesLoading.
        mPresenter.loadMainScreen(false)
        scrollListener?.reset()
        adapter?.hideLoading()
    }

}
