/*
 * Shows the user's favorite ads in a grid with banners mixed in, and passes list actions to a
 * presenter and to the host activity. The presenter answers through the FavoritesView callbacks,
 * which switch between the list, empty, error and progress views and push data into
 * FavoritesAdapter. setupAdsList creates the adapter and the scroll listener, and it runs in
 * onViewCreated before the first loadFavorites, because the callbacks use both. navigator is set
 * only in onAttach and cleared in onDetach, so every use of it goes through a safe call.
 */
package com.telvovik.ipivi.ui.favorites.presenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseErrorDialogFragment
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter
import com.telvovik.ipivi.util2.fillTextGradientColor
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.advertising.BannerType
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel
import com.telvovik.ipivi.di.favorites2.FavoritesModule
import com.telvovik.ipivi.ui.favorites.adapter.FavoritesAdapter
import com.telvovik.ipivi.util.view.EndlessScrollListener
import com.telvovik.ipivi.util.view.EndlessScrollListener.LoadState
import com.swapix.pl.R
import kotlinx.android.synthetic.main.fragment_favorites_ads.*

class FavoritesAdsFragment : BaseErrorDialogFragment(), FavoritesView {

    private var navigator: FavoritesActions? = null
    // Must be assigned before onViewCreated, which calls loadFavorites on it, or the lateinit
    // access throws; providePresenter builds one from a FavoritesModule subcomponent of the app
    // component.
    lateinit var adsPresenter: BaseFavoritesPresenter
    private lateinit var favoritesAdsAdapter: FavoritesAdapter
    // Created in setupAdsList; swipe refresh resets it, and presenter callbacks set its state to
    // stop paging.
    private var endlessScrollListener: EndlessScrollListener? = null

    companion object {
        fun newInstance() = FavoritesAdsFragment()
    }

    fun providePresenter(): BaseFavoritesPresenter {
        val favoritesComponent = AdvertisementPlatformApp.appComponent.plus(FavoritesModule())
        return favoritesComponent.presenter()
    }

    private fun setupChooseAdButton() {
        chooseAdButton.fillTextGradientColor(R.array.button_gradient)
        chooseAdButton.setOnClickListener {
            // When the host does not implement FavoritesActions, navigator is null and the click
            // does nothing.
            navigator?.onRetry()
        }
    }

    private fun setupAdsList() {
        val listener = object : FavoritesAdapter.FavoriteAdsListener {
            override fun onAdClick(favorite: AdModel) {
                navigator?.onItemSelected(favorite.id)
            }

            override fun onBannerClick(banner: SwapixBannerModel) {
                // The presenter hears of the click first, then the banner's url goes to the host
                // as a new query.
                adsPresenter.onBannerClick(banner)
                navigator?.onQueryChanged(banner.url)
            }

            override fun onAdRemove(favorite: AdModel) {
                adsPresenter.removeFavorite(favorite)
            }
        }
        // The adapter asks for banners through loadBannerByPosition with a position and
        // BannerType; the result comes back via onBannerLoaded or onLoadError for that position.
        favoritesAdsAdapter = FavoritesAdapter(listener, ::loadBannerByPosition)
        // The empty state is rechecked after a full change, an insert or a removal, but not after
        // an item range change.
        favoritesAdsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                updateEmptyState()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateEmptyState()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateEmptyState()
            }
        })
        favoritesAdsRecyclerView.adapter = favoritesAdsAdapter

        (favoritesAdsRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                object : BannerAdapter.BannerSpanSizeLookup() {
                    // With a span size of 2, type 2 takes two columns and type 1 takes one, so two
                    // type 1 items fit in the width of one type 2 item.
                    override fun getSpanSize(position: Int): Int {
                        // view types 1 and 2 have fixed span sizes, others are resolved by the base lookup
                        val viewType = favoritesAdsAdapter.getItemViewType(position)
                        return when (viewType) {
                            1 -> 1
                            2 -> 2
                            else -> super.getSpanSizeForViewType(viewType)
                        }
                    }
                }

        endlessScrollListener =
                object : EndlessScrollListener(
                        favoritesAdsRecyclerView.layoutManager as GridLayoutManager) {
                    override fun onLoadMore(
                            pages: Int, totalItems: Int, recyclerView: RecyclerView?) {
                        // The page count from the listener is passed on, and true marks the call
                        // as a page load rather than a first load.
                        adsPresenter.loadFavorites(pages, true)
                    }
                }

        endlessScrollListener?.let { favoritesAdsRecyclerView.addOnScrollListener(it) }
    }

    private fun updateEmptyState() {
        // One item still counts as empty: removing the second-to-last item leaves itemCount 1 and
        // switches to the empty layout. Nothing here switches back; showFavorites does that.
        if (favoritesAdsAdapter.itemCount <= 1) {
            showEmptyState()
        }
    }

    private fun loadBannerByPosition(position: Pair<Int, BannerType>) {
        adsPresenter.loadBanner(position.first, position.second)
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onPause() {
        super.onPause()
        // The presenter is shut down on every pause, and onResume reloads cached favorites, so
        // returning to the screen fills the list again.
        adsPresenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adsPresenter.loadCachedFavorites()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of throwing when the host does not implement FavoritesActions.
        navigator = context as? FavoritesActions
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorites_ads, container, false)
    }

    override fun onLoadError(position: Int) {
        favoritesAdsAdapter.markLoadFailed(position)
    }

    override fun onBannerLoaded(position: Int, bannerModel: BaseBannerModel) {
        favoritesAdsAdapter.replaceBanner(position, bannerModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdsList()
        setupChooseAdButton()
        swipeToRefreshView.setOnRefreshListener {
            // The scroll listener is reset before refresh so that paging counts from the first
            // page again, and the page-loading footer is turned off.
            endlessScrollListener?.reset()
            adsPresenter.refresh()
            favoritesAdsAdapter.setLoading(false)
        }
        // The error block's refresh button repeats the initial load, not the swipe refresh path.
        errorBlock.onClickRefreshButton = { adsPresenter.loadFavorites() }
        adsPresenter.loadFavorites()
    }

    override fun updateFavoriteAds(updatedFavoriteAds: List<AdModel>) {
        favoritesAdsAdapter.updateFavorites(updatedFavoriteAds)
    }

    override fun showError(isError: Boolean, message: String) {
        // When isError is true, the list and empty layout are replaced by the error block with the
        // message; when false, only a dialog is shown and the views stay as they are.
        if (isError) {
            favoritesAdsRecyclerView.hide()
            emptyLayout.hide()
            errorBlock.run {
                invisible()
                description = message
            }
        } else {
            showErrorDialog(message, null)
        }
    }

    override fun showFavorites(
            favorites: List<AdModel>,
            startBanners: Map<BannerType, List<BaseBannerModel>>) {
        favoritesAdsRecyclerView.invisible()
        emptyLayout.hide()
        errorBlock.hide()
        // resetFavorites replaces the list together with the start banners, unlike
        // updateFavorites. The listener's pending load is cancelled because the list now begins
        // from this data.
        favoritesAdsAdapter.resetFavorites(favorites, startBanners)
        endlessScrollListener?.cancelLoad()
    }

    override fun showEmptyState() {
        favoritesAdsRecyclerView.hide()
        emptyLayout.invisible()
        errorBlock.hide()
    }

    override fun removeFromFavorite(adModel: AdModel) {
        // post defers the removal to the view's UI-thread queue instead of changing the adapter
        // inside the presenter's call.
        favoritesAdsRecyclerView.post {
            favoritesAdsAdapter.removeItem(adModel)
        }
    }

    override fun errorRemoveFromFavorite(adModel: AdModel) {
        favoritesAdsRecyclerView.post {
            favoritesAdsAdapter.removeFavorite(adModel)
        }
    }

    override fun showPageLoading(isLoading: Boolean) {
        favoritesAdsAdapter.setLoading(isLoading)
    }

    override fun turnOffPageLoading() {
        // PAGES_END is the final stop for paging; turnOffPageLoadingTemporary sets ERROR_GET_INFO
        // instead.
        endlessScrollListener?.state = LoadState.PAGES_END
    }

    override fun showLoadingContent(isLoading: Boolean) {
        if (isLoading) {
            errorBlock.hide()
            emptyLayout.hide()
            favoritesAdsRecyclerView.hide()
            progressBlock.invisible()
        } else {
            progressBlock.hide()
        }
    }

    override fun turnOffPageLoadingTemporary() {
        endlessScrollListener?.state = LoadState.ERROR_GET_INFO
    }

    override fun showUpdateLoading(isRefreshing: Boolean) {
        swipeToRefreshView.isRefreshing = isRefreshing
    }

    override fun showMoreFavorites(favorites: List<AdModel>) {
        // This is the same adapter call as updateFavoriteAds, so both paths change the list in the
        // same way.
        favoritesAdsAdapter.updateFavorites(favorites)
    }

}
