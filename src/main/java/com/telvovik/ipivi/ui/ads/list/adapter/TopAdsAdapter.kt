/*
 * Adds two row kinds to the shared banner adapter, an ad card and a trailing loading row, and
 * keeps each card's favorite toggle in step with requests still running. A toggle click puts the
 * ad in pendingFavorites and redraws its row. removeFavorite, called directly or through
 * removeAds, takes the ad out again when the request ends.
 */
package com.telvovik.ipivi.ui.ads.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.swapix.pl.R
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.advertising.BannerType
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter
import com.telvovik.ipivi.ui.main.category.MainAdapter
import com.telvovik.ipivi.util2.ViewExtensionsKt

/**
 * The ads of a category in a two-column grid, with banners between them and a loading row at the
 * end. View types: 1 an ad, 2 the loading row; banner rows keep the types BannerAdapter gives.
 * While a favorite request runs, the ad's toggle is disabled and shows the requested state.
 */
class TopAdsAdapter(
    ads: MutableList<AdModel>,
    private val onItemClick: (AdModel) -> Unit,
    private val onClickFavoriteButton: (AdModel) -> Unit,
    private val onSwapixBannerClick: (SwapixBannerModel) -> Unit,
    onNeedBannerLoad: (Pair<Int, BannerType>) -> Unit,
) : BannerAdapter<AdModel>(ads, SIDE_MARGIN_DP, 0, true, { onNeedBannerLoad(it); Unit }) {

    private val pendingFavorites = mutableListOf<AdModel>()
    private var loadingVisible = false

    // The loading row is always counted, even when loadingVisible is false, so the last position
    // never holds an ad or a banner.
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) return TYPE_LOADING
        val bannerType = super.getItemViewType(position)
        // Any positive type from the banner adapter is kept, and zero or less means an ad.
        // Example: four items from super make itemCount 5, and position 4 is the loading row.
        return if (bannerType > 0) bannerType else TYPE_AD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_AD -> MainAdapter.TopAdViewHolder(inflater.inflate(R.layout.main_item_top_ad, parent, false))
            TYPE_LOADING -> MainAdapter.LoadingViewHolder(inflater.inflate(R.layout.loading, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainAdapter.TopAdViewHolder -> bindAd(holder, getItem(position))
            is MainAdapter.LoadingViewHolder -> ViewExtensionsKt.show(holder.progressBar, loadingVisible)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    private fun bindAd(holder: MainAdapter.TopAdViewHolder, ad: AdModel) {
        val isFavorite = ad.favorite == true
        val isPending = pendingFavorites.contains(ad)
        ViewExtensionsKt.setCardBackgroundColor(holder.adCard, ad.markPayedColor)
        holder.nameView.text = ad.name
        holder.bindLocation(holder.locationName, ad)
        holder.bindCost(holder.priceView, ad)
        holder.bindDefaultPhoto(holder.thumbnail, ad.photos)
        // The VIP and only-status views are both set on every bind, one hidden and one bound, so a
        // recycled card never keeps a badge from the ad it showed before.
        if (ad.isVip()) {
            ViewExtensionsKt.hide(holder.onlyStatus)
            holder.bindVipVisibility(holder.vipStatus, ad)
        } else {
            ViewExtensionsKt.hide(holder.vipStatus)
            holder.bindSwapixVisibility(holder.onlyStatus, ad)
        }
        ViewExtensionsKt.show(holder.goodPriceStatus, ad.isGoodPrice())
        ViewExtensionsKt.hide(holder.topGoodPriceStatus)
        ViewExtensionsKt.show(holder.favoriteToggle, !ad.isMy)
        // The checked state is the ad's favorite state flipped while a request runs. Example:
        // favorite true and pending gives unchecked, the state just asked for. Once pending ends,
        // the toggle shows true again.
        holder.favoriteToggle.isChecked = isPending != isFavorite
        holder.favoriteToggle.isEnabled = !isPending
        // The ad goes into pendingFavorites before the row is redrawn, so the rebind already shows
        // the flipped, disabled toggle when the callback starts the request.
        holder.favoriteToggle.setOnClickListener {
            pendingFavorites.add(ad)
            notifyItemChanged(positionOf(ad))
            onClickFavoriteButton(ad)
        }
        holder.itemView.setOnClickListener { onItemClick(ad) }
    }

    override fun onSwapixBannerClick(banner: SwapixBannerModel) {
        // invoke is called on the property by name, because a plain call with this name would
        // resolve to this method and call it again.
        onSwapixBannerClick.invoke(banner)
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingVisible = visible
        notifyItemChanged(itemCount - 1)
    }

    /**
     * The favorite request for this ad ended: its toggle shows the ad's own state again.
     */
    fun removeFavorite(adModel: AdModel) {
        pendingFavorites.remove(adModel)
        updateItem(adModel, FAVORITE_PAYLOAD)
    }

    /**
     * Favorites changed elsewhere: the listed ads take the new favorite state.
     */
    fun removeAds(updatedFavoriteAds: List<AdModel>) {
        // Only listed ads change. Each match by equals copies favorite and favoriteId from the
        // update and leaves pending. Updates with no match are skipped, and the list keeps every
        // ad.
        updatedFavoriteAds.forEach { updated ->
            dataSet.firstOrNull { it == updated }?.let {
                it.favorite = updated.favorite
                it.favoriteId = updated.favoriteId
                removeFavorite(it)
            }
        }
    }

    fun addAds(ads: List<AdModel>) {
        // Ads already listed are dropped by equals, but two equal new ads in one call both go in.
        // Banners are rebuilt only when something was added.
        val newAds = ads.filterNot { dataSet.contains(it) }
        if (newAds.isNotEmpty()) {
            dataSet.addAll(newAds)
            rebuildBannerPositions()
        }
    }

    companion object {
        private const val TYPE_AD = 1
        private const val TYPE_LOADING = 2
        private const val SIDE_MARGIN_DP = 16
        private val FAVORITE_PAYLOAD = Any()
    }
}
