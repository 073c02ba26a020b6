/*
 * Shows one profile's ads in a two-column grid and implements AdListView for AdListPresenter. In
 * onViewCreated the fragment passes its arguments to the presenter, then receives results through
 * the AdListView methods. initFragmentData must run first: it builds the adapter, the endless
 * scroll listener and swipe-to-refresh. After that, setAdList, addAdList and the loading-page
 * calls fill the list. adapter and scrollListener stay null until then, so earlier calls that use
 * them do nothing. A data observer on the adapter switches between the list and the error block as
 * items change.
 */
package com.telvovik.ipivi.adlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseErrorDialogFragment
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.di.favorites.FavoritesModule
import com.telvovik.ipivi.ui.profile.ads.AdStatusTab
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource
import com.telvovik.ipivi.util.view.EndlessScrollListener
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.invisible
import com.swapix.pl.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile_ad_fragment.*

class ProfileAdFragment :
    BaseErrorDialogFragment(),
    AdListView {

    companion object Factory {
        /**
         * The three argument keys must match the keys read back in onViewCreated, or the presenter
         * receives defaults or nulls.
         */
        fun newInstance(id: Long, typeAd: AdStatusTab, isMyProfile: Boolean) =
            ProfileAdFragment().apply {
                val args = Bundle().apply {
                    putLong("arg_id_profile", id)
                    putSerializable("arg_type_ad", typeAd)
                    putBoolean("arg_is_my_profile", isMyProfile)
                }

                arguments = args
            }
    }

    // Stays null until initFragmentData runs, so every adapter?. call before that is a no-op.
    private var adapter: AdListAdapter? = null

    private var scrollListener: EndlessScrollListener? = null

    @Inject
    lateinit var mPresenter: AdListPresenter

    private var listener: AdSelectionListener? = null
    private var isMyProfile = false

    fun providePresenter(): AdListPresenter =
        AdvertisementPlatformApp.getAppComponent().plus(FavoritesModule()).adListPresenter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null when the host does not implement AdSelectionListener, and
        // logAddToFavoriteEvent then does nothing.
        listener = context as? AdSelectionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val typeAd = arguments?.getSerializable("arg_type_ad") as? AdStatusTab
        // With no arguments bundle, the id passed below is null rather than 0, and typeAd is null
        // when the value is missing or is not an AdStatusTab.
        isMyProfile = arguments?.getBoolean("arg_is_my_profile", false) ?: false

        mPresenter.setData(
            arguments?.getLong("arg_id_profile", 0),
            typeAd,
            isMyProfile
        )

        // The error block's refresh button goes through the presenter, the same call the
        // swipe-to-refresh listener makes.
        errorBlock.onClickRefreshButton = {
            mPresenter.hideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.showLoading()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateEmptyState() {
        // getString needs an attached fragment, so the method returns early when the fragment is
        // detached.
        if (activity == null) return

        val itemCount = adapter?.itemCount ?: 0
        // Example: removing the last ad leaves an itemCount of 0, so the error block shows the
        // empty-list title with no refresh button and no description, and the grid is hidden.
        if (adapter == null || itemCount <= 0) {
            errorBlock.refreshButtonVisible = false
            errorBlock.descriptionVisible = false
            errorBlock.title = getString(R.string.profile_ad_list_is_empty)
            setViewState(true)
        } else {
            setViewState(false)
        }
    }

    override fun initFragmentData(isSeller: Boolean) {

        // Copies the flag read in onViewCreated, so the adapter gets the value current when
        // initFragmentData runs.
        val isFromMyProfile = isMyProfile;

        adapter = AdListAdapter(
            onFavoriteClickedListener = object : AdActionListener {
                override fun onFavoriteClicked(ad: AdModel) {
                    // A favorite of null counts as not favorite and leads to removeFavorite.
                    if (ad.favorite == true) {
                        mPresenter.addFavorite(ad)
                    } else {
                        mPresenter.removeFavorite(ad)
                    }
                }

                override fun onAdClicked(ad: AdModel) {
                    activity?.let {
                        ShowAdActivity.launch(it, ad.id, ShowAdSource.SELLER_PROFILE)
                    }
                }

            },
            isSeller = isSeller,
            isFromMyProfile = isFromMyProfile
        )

        // The observer covers only full changes, inserts and removals. Range-change notifications,
        // such as favorite updates, do not re-check the empty state.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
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

        val layoutManager = GridLayoutManager(activity, 2)
        // Example: if the adapter reports a span size of 2 for a position, that item fills both
        // columns; any other value, such as 1 or 3, gives one column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of type 2 take the whole row
            override fun getSpanSize(position: Int) =
                adapter?.let { if (it.getSpanSize(position) != 2) 1 else 2 } ?: -1
        }

        adList.layoutManager = layoutManager
        adList.adapter = adapter

        val myLayoutManager = adList.layoutManager as GridLayoutManager
        // The page number from the scroll listener goes straight to the presenter's removeAt.
        scrollListener = object : EndlessScrollListener(myLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                mPresenter.removeAt(page)
            }
        }
        adList.addOnScrollListener(scrollListener as RecyclerView.OnScrollListener)

        // A pull-to-refresh resets the paging counters and drops any loading footer before new
        // data arrives.
        swipeToRefreshView.setOnRefreshListener {
            mPresenter.hideLoading()
            scrollListener?.reset()
            (adList.adapter as? AdListAdapter)?.removeLoadingItem()
        }
    }


    // If swipeToRefreshEnable is false, the method both disables the gesture and stops a running
    // refresh indicator, so no spinner is left showing.
    private fun setViewState(emptyViewState: Boolean, swipeToRefreshEnable: Boolean = true) {
        if (swipeToRefreshEnable) {
            swipeToRefreshView.isEnabled = true
        } else {
            swipeToRefreshView.isEnabled = false
            swipeToRefreshView.isRefreshing = false
        }

        if (emptyViewState) {
            errorBlock.visibility = View.VISIBLE
            adList.visibility = View.GONE
        } else {
            errorBlock.visibility = View.GONE
            adList.visibility = View.VISIBLE
        }
    }


    // Within this fragment, the grid becomes visible again only through setViewState, which runs
    // from updateEmptyState and the error methods.
    private fun hideContent() {
        errorBlock.hide()
        adList.invisible()
    }

    override fun addAdList(adList: List<AdModel>) {
        adapter?.appendAds(adList)
    }

    // Cancels any pending page load so that a load started before the replacement does not append
    // to the new list.
    override fun setAdList(adList: List<AdModel>) {
        hideContent()
        adapter?.replaceAds(adList)
        scrollListener?.cancelLoad()
    }

    override fun updateFavoriteAds(updatedFavoriteAds: List<AdModel>) {
        adapter?.updateFavorites(updatedFavoriteAds)
    }

    // isContentView picks the layout: true fills the error block in place of the list, with a
    // refresh button and the message; false keeps the list and shows a dialog.
    override fun showError(
        isContentView: Boolean,
        message: String
    ) {
        if (isContentView) {
            errorBlock.refreshButtonVisible = true
            errorBlock.descriptionVisible = true
            errorBlock.title = getString(R.string.screen_search_fail_search_title)
            errorBlock.description = message
            setViewState(true)
        } else {
            showErrorDialog(message)
        }
    }

    // Unlike showError, this hides the refresh button and also disables swipe-to-refresh, so the
    // user has no way to retry.
    override fun showErrorSelectAd() {
        if (activity == null) return

        errorBlock.refreshButtonVisible = false
        errorBlock.descriptionVisible = true
        errorBlock.title = getString(R.string.screen_search_fail_search_title)
        errorBlock.description = getString(R.string.profile_error_select)
        setViewState(true, false)
    }

    // ERROR_GET_INFO pauses paging after a failed page; PAGES_END below marks the last page.
    override fun turnOffPageableLoadingTemporary() {
        scrollListener?.setState(EndlessScrollListener.LoadState.ERROR_GET_INFO)
    }

    override fun turnOffPageableLoading() {
        scrollListener?.setState(EndlessScrollListener.LoadState.PAGES_END)
    }

    override fun showLoadingPage() {
        adapter?.addLoadingItem()
    }

    override fun setIsFavoriteAd(favoriteAd: AdModel) {
        adapter?.updateFavorite(favoriteAd)
    }

    override fun hideLoadingPage() {
        adapter?.removeLoadingItem()
    }

    // Forwards the ad to the host's onAdSelected; nothing happens when the host is not a listener.
    override fun logAddToFavoriteEvent(adModel: AdModel) {
        listener?.onAdSelected(adModel)
    }

    override fun showSwipeToRefreshLoading(isShow: Boolean) {
        swipeToRefreshView.isRefreshing = isShow
    }

    override fun showLoadingContent(isShow: Boolean) {

        if (isShow) {
            errorBlock.hide()
            adList.hide()
            progressBlock.invisible()
        } else {
            progressBlock.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The synthetic view properties used throughout this class, such as errorBlock and adList,
        // resolve against the view inflated here.
        return inflater.inflate(R.layout.fragment_profile_ad_fragment, container, false)
    }


}
