/*
 * Turns one ad's details into RecyclerView rows: a header with photos, price and owner status,
 * then seller, category, location, specification, vehicle check, description, id and date, report
 * and similar-ad rows, with a load-more footer always last. setAdData fills the list and sets the
 * owner, status, closed and loading state that every row reads when it binds; addSimilarAds,
 * updateAds and the update methods then change it in place. getItemViewType picks the row type
 * from the model class, and onCreateViewHolder and onBindViewHolder build and fill the matching
 * holder. Favorite clicks are first marked pending, then redrawn through partial rebinds that
 * carry a FavoritesUtils payload until updateAd clears them. Each user action goes to the nullable
 * ShowAdDetailsView listener.
 */
package com.telvovik.ipivi.ui.show_ad.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telvovik.ipivi.util.MoneyFormatter
import com.telvovik.ipivi.util3.DateFormatter
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.invisible
import com.telvovik.ipivi.util2.isVisible
import com.telvovik.ipivi.util2.loadProgressiveImage
import com.telvovik.ipivi.util2.loadSvgImage
import com.telvovik.ipivi.util2.setCardBackgroundColor
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.ui.adapter.banner.BannerAdapter
import com.telvovik.ipivi.data.model.AdFullInfoModel
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.AdStatus
import com.telvovik.ipivi.data.model.CarVerticalModel
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.GeoLocationModel
import com.telvovik.ipivi.data.model.PhotoModel
import com.telvovik.ipivi.data.model.ProfileAdModel
import com.telvovik.ipivi.data.model.SpecificationForSelectModel
import com.telvovik.ipivi.data.model.advertising.BannerType
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel
import com.telvovik.ipivi.data.model.good_price.GoodPriceModel
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesUtils
import com.telvovik.ipivi.ui.new_ad.model.ContactType
import com.telvovik.ipivi.ui.show_ad.model.AdTimeRange
import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2
import com.telvovik.ipivi.util.view.DimensionUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.swapix.pl.R
import java.text.NumberFormat
import java.util.Locale
import me.relex.circleindicator.CircleIndicator
import me.relex.photodraweeview.PhotoDraweeView

/**
 * Rows live in the base class's dataSet, seeded from dataForAdapter; the numeric and boolean
 * constructor arguments go to BannerAdapter unchanged. Every click handler calls listener with ?.,
 * so a null listener makes all actions do nothing. Banner clicks go to onSwapixBannerClickHandler,
 * and loadBannersByPosition is handed to the base class.
 */
class ShowAdAdapter(
    dataForAdapter: MutableList<MenuItem2>,
    private val listener: ShowAdDetailsView?,
    private val onSwapixBannerClickHandler: (SwapixBannerModel) -> Unit,
    loadBannersByPosition: (Pair<Int, BannerType>) -> Unit
) : BannerAdapter<MenuItem2>(
    dataForAdapter, 32, 0, true, loadBannersByPosition) {

    /**
     * Set by setLoadMoreEnabled; when false, onBindViewHolder calls show(false) on both footer
     * views and ignores loading.
     */
    private var loadMoreEnabled = false
    /**
     * Set by setLoading and read only when the footer row binds.
     */
    private var loading = false
    /**
     * The header's photo ViewPager from its most recent bind, kept so getBannerAt can change the
     * page; stays null until the header row has been bound.
     */
    private var bannerPager: ViewPager? = null
    /**
     * True when the viewer owns the ad; it switches the header status block, the favorite button,
     * the seller contact controls and the disabled overlays.
     */
    private var isOwner = false
    /**
     * The status given to setAdData; null counts as not closed and falls into the owner status
     * block's empty else branch.
     */
    private var adStatus: AdStatus? = null
    /**
     * Worked out in setAdData; true only for INACTIVE, SOLD and EXPIRED. Combined with isOwner, it
     * shows the disableView overlays and the reactivation button.
     */
    private var isClosed: Boolean = false
    /**
     * When true, the header shows the opposite of the stored favorite flag and turns its favorite
     * button off until setFirstItemFavorite or setFavoriteToggled(false) resets it.
     */
    private var favoriteToggled: Boolean = false
    /**
     * Gates the owner's sell-faster button. Setting it does not notify, so it only takes effect
     * the next time the seller row binds.
     */
    private var contactEnabled: Boolean = false
    /**
     * Starts true, so rows bound before setAdData show placeholder backgrounds. setAdData sets it
     * to false, and no code here sets it back to true.
     */
    private var isLoadingData: Boolean = true
    /**
     * Similar ads whose favorite click is still in flight. While an ad is listed, the payload bind
     * shows its favorite flag inverted and turns its toggle off; updateAd removes it. Membership
     * uses AdModel equality.
     */
    private val pendingFavorites = mutableListOf<AdModel>()

    /**
     * Row view types shared by getItemViewType and onCreateViewHolder. A base-class type greater
     * than zero takes priority over these, and LOAD_MORE is decided by position, not by model.
     */
    companion object {
        const val AD_FULL_INFO_ITEM_VIEW_TYPE = 1
        const val DIVIDER_UI_ITEM_VIEW_TYPE = 2
        const val USER_INFO_ITEM_VIEW_TYPE = 3
        const val CATEGORY_ITEM_VIEW_TYPE = 4
        const val LOCATION_ITEM_VIEW_TYPE = 5
        const val HEADER_ITEM_VIEW_TYPE = 6
        const val SPECIFICATION_ITEM_VIEW_TYPE = 7
        const val CAR_VERTICAL_ITEM_VIEW_TYPE = 8
        const val GOOD_PRICE_ITEM_VIEW_TYPE = 9
        const val DESCRIPTION_ITEM_VIEW_TYPE = 10
        const val REPORT_USER_ITEM_VIEW_TYPE = 11
        const val SIMILAR_AD_ITEM_VIEW_TYPE = 12
        const val AD_ID_ITEM_VIEW_TYPE = 13
        const val LOAD_MORE_ITEM_VIEW_TYPE = 14
    }

    /**
     * Puts the vin first in the query by replacing every "?" in url. For example, "path?a=1" with
     * vin "ABC" becomes "path?vin=ABC&a=1". A url with no "?" and an empty vin both return url
     * unchanged.
     */
    private fun appendVin(url: String, vin: String): String {
        return if (vin.isNotEmpty()) {
            url.replace("?", "?vin=" + vin + "&")
        } else {
            url
        }
    }

    /**
     * Builds the click handler for a similar ad's favorite toggle. It marks the ad pending,
     * redraws that row with a FavoritesUtils payload so only the toggle changes, then calls the
     * listener's showAdDetails. The row index is looked up in dataSet when the click happens, so
     * the handler stays correct after rows move.
     */
    private fun favoriteClickListener(model: AdModel): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                pendingFavorites.add(model)
                // indexOf returns -1 when the ad has been removed since binding; then no row is
                // refreshed, but the ad still joins pendingFavorites and the listener is still
                // called.
                val position = dataSet.indexOf(model)
                if (position >= 0) {
                    notifyItemChanged(position, FavoritesUtils())
                }
                listener?.showAdDetails(model)
            }
        }
    }

    private fun isPendingFavorite(model: AdModel): Boolean {
        return pendingFavorites.contains(model)
    }

    /**
     * True only for the final adapter position, which getItemCount reserves for the load-more
     * footer.
     */
    private fun countAllBanners(position: Int): Boolean {
        return position == itemCount - 1
    }

    /**
     * Adds one row past whatever the base class counts, for the load-more footer. For example, a
     * base count of 20 gives 21 rows, and position 20 is the footer.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Handles partial rebinds. Only a first payload of FavoritesUtils on a similar-ad row or the
     * header row is processed here; every other payload, and an empty payload list, falls through
     * to the base class for a full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        var handled = false
        if (payloads.isNotEmpty()) {
            val payload = payloads.first()
            val model = getItem(position)

            if (payload is FavoritesUtils && holder is SimilarAdViewHolder && model is AdModel) {
                // A pending ad shows the opposite of its stored flag. For example, favorite=false
                // shows as checked while the request runs, and the toggle stays off so it cannot
                // be clicked twice.
                var isFavorite = model.favorite ?: false
                if (isPendingFavorite(model)) {
                    isFavorite = !isFavorite
                }
                with(holder) {
                    favoriteToggle.isChecked = isFavorite
                    val favoriteToggleEnabled = !isPendingFavorite(model)
                    favoriteToggle.isEnabled = favoriteToggleEnabled
                }

                // The listener is set again so it captures this model instance.
                holder.favoriteToggle.setOnClickListener(favoriteClickListener(model))
                handled = true
            } else if (payload is FavoritesUtils && holder is AdFullInfoViewHolder && model is AdFullInfoModel) {
                with(holder) {
                    // The header redraws only its favorite button, using the current isOwner,
                    // favoriteToggled and isLoadingData values.
                    bindAdInfo(model, isOwner, favoriteToggled, isLoadingData, listener)
                }
                handled = true
            }
        }
        if (!handled) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Takes the server's copy of a similar ad. It leaves the pending set, swaps into dataSet at
     * the same index and redraws with a FavoritesUtils payload, so its real favorite flag shows
     * and the toggle turns back on. The swap finds the stored item with equals, so the new
     * instance must compare equal to the old one; an ad not in the list is only removed from
     * pending.
     */
    fun updateAd(updatedAd: AdModel) {
        pendingFavorites.remove(updatedAd)
        val position = dataSet.indexOf(updatedAd)
        if (position >= 0) {
            dataSet.removeAt(position)
            dataSet.add(position, updatedAd)
            notifyItemChanged(positionOf(updatedAd), FavoritesUtils())
        }
    }

    /**
     * Swaps the equal stored vehicle-check model for the new one and redraws the whole list; an
     * unknown model is ignored.
     */
    fun updateCarVertical(model: CarVerticalModel) {
        val position = dataSet.indexOf(model)
        if (position >= 0) {
            dataSet.removeAt(position)
            dataSet.add(position, model)
            notifyDataSetChanged()
        }
    }

    /**
     * Same swap-and-refresh as updateCarVertical, for the seller row's model.
     */
    fun updateProfileAd(model: ProfileAdModel) {
        val position = dataSet.indexOf(model)
        if (position >= 0) {
            dataSet.removeAt(position)
            dataSet.add(position, model)
            notifyDataSetChanged()
        }
    }

    override fun onSwapixBannerClick(banner: SwapixBannerModel) {
        onSwapixBannerClickHandler(banner)
    }

    /**
     * Appends similar ads that are not already present (by equals) to the end of dataSet. Because
     * they go on contiguously, one range notification covers them. For example, with 10 items and
     * 3 incoming, one of them a duplicate, items 10 and 11 are reported as inserted. Banner
     * positions are rebuilt even when nothing was added.
     */
    fun addSimilarAds(similarAds: List<AdModel>) {
        if (similarAds.isNotEmpty()) {
            val initialCount = this.dataSet.size
            var count = 0
            similarAds.forEach {
                if (!dataSet.contains(it)) {
                  dataSet.add(it)
                    count++
                }
            }

            if (count > 0) {
                notifyItemRangeInserted(initialCount, count)
            }
        }
        rebuildBannerPositions()
    }

  /**
   * Replaces all rows with a fresh detail list and records ownership and status for later binds.
   * isClosed is computed before any row rebinds, and isLoadingData is cleared before
   * notifyDataSetChanged so every row redraws with real content. Banner positions are rebuilt
   * last, against the new list.
   */
  fun setAdData(infoDataList: MutableList<MenuItem2>, owner: Boolean, status: AdStatus?) {
        dataSet.clear()
        isOwner = owner
        adStatus = status
        isClosed = (adStatus != null) && (adStatus == AdStatus.INACTIVE ||
                adStatus == AdStatus.SOLD ||
                adStatus == AdStatus.EXPIRED)

        this.dataSet.addAll(infoDataList)
        isLoadingData = false
        notifyDataSetChanged()
        rebuildBannerPositions()
    }

    /**
     * Redraws only the footer, which is always the last position.
     */
    fun setLoadMoreEnabled(loadMoreEnabled: Boolean) {
        this.loadMoreEnabled = loadMoreEnabled
        notifyItemChanged(itemCount - 1)
    }

    /**
     * The footer check comes first, so the last position never reaches the base class or getItem.
     * Base-class types greater than zero, used for banner rows, are passed through next. Otherwise
     * the model class decides, and any unmatched class, such as AdModel, becomes a similar-ad row.
     */
    override fun getItemViewType(position: Int): Int {
        if (countAllBanners(position)) {
          return LOAD_MORE_ITEM_VIEW_TYPE
        }
        val itemViewType = super.getItemViewType(position)

        return if (itemViewType > 0) {
          itemViewType
        } else {
          when (getItem(position)) {
          is AdFullInfoModel -> AD_FULL_INFO_ITEM_VIEW_TYPE
          is EmptyMenuItem -> DIVIDER_UI_ITEM_VIEW_TYPE
          is ProfileAdModel -> USER_INFO_ITEM_VIEW_TYPE
          is CategoryModel -> CATEGORY_ITEM_VIEW_TYPE
          is GeoLocationModel -> LOCATION_ITEM_VIEW_TYPE
          is TextItem -> HEADER_ITEM_VIEW_TYPE
          is SpecificationForSelectModel -> SPECIFICATION_ITEM_VIEW_TYPE
          is CarVerticalModel -> CAR_VERTICAL_ITEM_VIEW_TYPE
          is GoodPriceModel -> GOOD_PRICE_ITEM_VIEW_TYPE
          is DescriptionItem -> DESCRIPTION_ITEM_VIEW_TYPE
          is DividerItem -> REPORT_USER_ITEM_VIEW_TYPE
          is AdTimeRange -> AD_ID_ITEM_VIEW_TYPE
          else -> SIMILAR_AD_ITEM_VIEW_TYPE
          }
        }
    }

    /**
     * CATEGORY and LOCATION share one layout and one holder class; the bind step tells them apart
     * by model type. Unknown view types, meaning banner types, are built by the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // The header row gets its own holder, which also wires the photo page indicator when
            // it is created.
            AD_FULL_INFO_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.item_show_ad_info_layout, parent, false)
                AdFullInfoViewHolder(view)
            }

            DIVIDER_UI_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.item_show_ad_divider_layout, parent, false)
                DividerViewHolder(view)
            }

            USER_INFO_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.item_show_ad_user_info_layout, parent, false)
                UserInfoViewHolder(view)
            }

            CATEGORY_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.item_show_ad_category_layout, parent, false)
                CategoryViewHolder(view)
            }

            LOCATION_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.item_show_ad_category_layout, parent, false)
                CategoryViewHolder(view)
            }

            HEADER_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(R.layout.item_show_ad_header_layout, parent, false)
                HeaderViewHolder(view)
            }

            SPECIFICATION_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_show_ad_specification_layout, parent, false)
                SpecificationViewHolder(view)
            }

            CAR_VERTICAL_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_show_ad_car_vertical_layout, parent, false)
                CarVerticalViewHolder(view)
            }

            GOOD_PRICE_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_show_ad_good_price_layout, parent, false)
                GoodPriceViewHolder(view)
            }

            DESCRIPTION_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_show_ad_description_layout, parent, false)
                DescriptionViewHolder(view)
            }

            REPORT_USER_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_show_ad_report_user_layout, parent, false)
                ReportUserViewHolder(view)
            }

            AD_ID_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_show_ad_additional_info_layout, parent, false)
                AdIdViewHolder(view)
            }

            SIMILAR_AD_ITEM_VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_show_ad_similar_ad_layout, parent, false)
                SimilarAdViewHolder(view)
            }

            LOAD_MORE_ITEM_VIEW_TYPE -> {
                val view =
                    inflater.inflate(R.layout.item_show_ad_load_more_layout, parent, false)

              LoadMoreViewHolder(view)
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Full bind. The footer and banner rows are handled first and return early. Every other row
     * pairs a holder type with a model type in the when below, and a pair that matches no branch
     * is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreViewHolder) {
            // Both footer views are driven by loadMoreEnabled and then by loading; the button's
            // click calls the listener's showNotFound.
            if (!loadMoreEnabled) {
              holder.progressBar.show(false)
              holder.loadMoreButton.show(false)
             } else {
              holder.progressBar.show(loading)
              holder.loadMoreButton.invisible(loading)
              holder.loadMoreButton.setOnClickListener {
                listener?.showNotFound()
              }
            }
          return
        }

        // Banner holders are bound entirely by the base class.
        if (holder is BannerAdapter<*>.BannerViewHolder) {
          super.onBindViewHolder(holder, position)
          return
        }

        val model = getItem(position)
        val context = holder.itemView.context
        when {
        // Header row: photo block sizing, owner status block, favorite button, photo pager, then
        // title, price and view count, or placeholders while loading.
        holder is AdFullInfoViewHolder && model is AdFullInfoModel -> {
            // Sizes the photo block to the screen width at 16:9. For example, 1080 px wide gives
            // 1080 / 16 * 9 = 607.5, which truncates to 607 px high.
            val displayMetrics = context.resources.displayMetrics
            val displayWidth = displayMetrics.widthPixels
            val layoutParams = holder.photoBlock.layoutParams
            layoutParams.height = (displayWidth / (16f) * 9f).toInt()
            layoutParams.width = displayWidth

            holder.photoBlock.layoutParams = layoutParams
            // Keep the pager so getBannerAt can switch pages later.
            bannerPager = holder.photoSlider

            // The status block shows only to the owner of an ad that is not CONFIRMED. Closed ads
            // (INACTIVE, SOLD, EXPIRED) all show the expired message with a reactivate action;
            // other statuses each get their own text and button.
            if (isOwner && adStatus != AdStatus.CONFIRMED) {
                holder.infoStatusBlock.invisible(false)
                holder.moveToActiveButton.text =
                    context.getString(R.string.show_my_move_to_active)

                if (isClosed) {
                    holder.disableView.invisible(false)
                    holder.adStatusText.text = context.getString(R.string.show_my_ad_expired_status)
                    holder.moveToActiveButton.setOnClickListener {
                        listener?.activateAd()
                    }

                    holder.moveToActiveButton.invisible(false)
                } else {
                    holder.disableView.show(false)
                    holder.moveToActiveButton.show(false)

                    when (adStatus) {
                        AdStatus.REJECTED -> {
                            // If the decline reason or its description is null or empty, the
                            // generic declined text is shown. The button is relabelled "learn
                            // more" and calls the listener's showLoading.
                            val info = model as AdFullInfoModel
                            var msg = info.adDeclineReason?.description ?: ""
                            if (msg.isEmpty()) {
                                msg = context.getString(R.string.show_my_ad_declined_status)
                            }

                            holder.adStatusText.text = msg
                            holder.moveToActiveButton.invisible(false)
                            holder.moveToActiveButton.text =
                                context.getString(R.string.common_learn_more)
                            holder.moveToActiveButton.setOnClickListener {
                                listener?.showLoading()
                            }
                        }

                        AdStatus.ON_MODERATION -> {
                            holder.adStatusText.text =
                                context.getString(R.string.show_my_ad_on_moderation_status)
                        }

                        AdStatus.DUPLICATE -> {
                            holder.adStatusText.text =
                                context.getString(R.string.show_my_ad_duplicated_status)
                        }

                        // Reuses the move-to-active button with pay-and-publish text; it calls the
                        // same activateAd as the closed case.
                        AdStatus.PAYMENT_REQUIRED -> {
                            holder.adStatusText.text =
                                context.getString(R.string.show_my_ad_payment_required_status)
                            holder.moveToActiveButton.invisible(false)
                            holder.moveToActiveButton.text =
                                context.getString(R.string.common_pay_and_publish)
                            holder.moveToActiveButton.setOnClickListener {
                                listener?.activateAd()
                            }
                        }

                        else -> {
                            // ignore
                        }
                    }
                }
            } else {
                // Non-owners and CONFIRMED ads hide both the status block and the overlay.
                holder.disableView.visibility = View.GONE
                holder.infoStatusBlock.visibility = View.GONE
            }

            // The favorite button is bound before the content; bindAdInfo hides it for owners and
            // while loading.
            holder.bindAdInfo(model, isOwner, favoriteToggled, isLoadingData, listener)
            val photos = model.photos
            if (photos != null) {
                // A new pager adapter is built on every bind. A photo tap reports the pager's
                // current page along with the list, so the listener can open the gallery at that
                // photo.
                val adapter = PhotoPagerAdapter(photos as MutableList<PhotoModel>,
                    object : PhotoGalleryView {
                    override fun showPhotos(photoList: List<PhotoModel>) {
                        listener?.showPhotosFrom(holder.photoSlider.currentItem, photoList)
                    }
                })

                holder.photoSlider.adapter = adapter
                holder.photoIndicator.setViewPager(holder.photoSlider)
                adapter.notifyDataSetChanged()
            }

            // Loaded rows drop the placeholder backgrounds and get real text; while loading, the
            // view count is set with show(false) and title and price get the loading drawable.
            if (!isLoadingData) {
                holder.titleView.background = null
                holder.priceView.background = null

                holder.titleView.text = model.name

                val cost = model.cost
                if (cost != null) {
                    holder.priceView.text = MoneyFormatter.INSTANCE.formatMoney(context, cost)
                } else {
                    // A null cost uses INVISIBLE rather than GONE, so the price keeps its space in
                    // the layout.
                    holder.priceView.visibility = View.INVISIBLE
                }

                val viewCount = model.countViews
                val viewCountStr =
                    viewCount?.let {
                        // Grouped with US separators whatever the device locale. For example,
                        // 12345 becomes "12,345"; a null count shows "0".
                        NumberFormat.getNumberInstance(Locale.US).format(it.toLong())
                    } ?: "0"
                holder.countView.text = viewCountStr
                holder.countView.invisible(false)
            } else {
                holder.countView.show(false)

                holder.priceView.background = ContextCompat.getDrawable(context,
                    R.drawable.background_for_loading_data)
                holder.titleView.background = ContextCompat.getDrawable(context,
                    R.drawable.background_for_loading_data)
            }
        }

        // Fills the id and date row: model.start is shown as the ad id, and model.end is formatted
        // as dd.MM.yy for the creation date.
        holder is AdIdViewHolder && model is AdTimeRange -> {
          holder.adIdView.text = context.getString(R.string.show_ad_id_format, model.start)

          // An end value of zero or less returns without setting the creation-date text.
          if (model.end <= 0) {
            return
          }

          val epochSeconds = model.end
          val createData = DateFormatter.formatDate(epochSeconds, "dd.MM.yy")

          holder.createDataView.text = context.getString(R.string.show_ad_create_on, createData)
        }

        // Seller row. The overlay depends on owner and closed state. While loading, every action
        // is hidden and the name gets a placeholder. Once loaded, the owner sees at most the
        // sell-faster button. Other viewers see either the remote-url button or controls chosen by
        // typeContactWithSeller.
        holder is UserInfoViewHolder && model is ProfileAdModel -> {
          val visibility = if (isOwner && isClosed) View.VISIBLE else View.GONE
          holder.disableView.visibility = visibility

          if (isLoadingData) {
            holder.contactButton.hide()
            holder.sellFasterButton.hide()
            holder.groupContactContainer.hide()
            holder.remoteUrlButton.hide()

            holder.customerNameView.background = ContextCompat.getDrawable(context,
                R.drawable.background_for_loading_data)
          } else {
            holder.customerNameView.background = null
            holder.customerNameView.text = model.name

            // The active-on-site line is only set when siteId is non-null.
            model.siteId?.let { siteId ->
              val activeOnSite = context.getString(R.string.active_on_site, siteId.toString())
              holder.activeOnSiteView.text = activeOnSite
            }

            if (model.lastActivity != null) {
              holder.lastActivityView.text =
                  context.getString(R.string.last_activity_with_value, model.lastActivity)
            } else {
              holder.lastActivityView.hide()
            }

            holder.customerPhotoView.loadProgressiveImage(model.photo)

            holder.userContent.setOnClickListener {
              listener?.showProfileCard(model)
            }

            // Owners never see contact or remote-url controls. Sell-faster appears only when
            // contactEnabled is true and the status is CONFIRMED or ON_MODERATION, and it calls
            // the listener's showContent.
            if (isOwner) {
              holder.contactButton.hide()
              holder.groupContactContainer.hide()
              holder.averageAnswerView.hide()
              holder.remoteUrlButton.hide()
              when {
                !contactEnabled -> holder.sellFasterButton.hide()
                adStatus != AdStatus.CONFIRMED && adStatus != AdStatus.ON_MODERATION -> {
                    holder.sellFasterButton.hide()
                }
                else -> {
                  holder.sellFasterButton.visibility = View.VISIBLE
                  holder.sellFasterButton.setOnClickListener {
                    listener?.showContent()
                  }
                }
              }
            } else {
              holder.sellFasterButton.hide()
              val remoteUrl = model.remoteUrl
              // A non-null remoteUrl takes precedence over typeContactWithSeller: the row then has
              // only the remote-url button, which passes the url to the listener's
              // showDescription. For values other than 1, 2 and 3, none of the contact branches
              // runs.
              if (remoteUrl == null) {
                holder.remoteUrlButton.hide()
                val averageAnswerView = holder.averageAnswerView
                when (model.typeContactWithSeller) {
                  // Type 1 uses one contact button. The average answer time, if present, is put
                  // into the button label instead of its own view, and the tap calls
                  // showProfileInfo.
                  1L -> {
                    averageAnswerView.hide()

                    val averageAnswer = model.averageAnswer
                    if (averageAnswer != null) {
                      val desc = context
                        .getString(R.string.average_answer_with_value, averageAnswer)

                      holder.contactButton.text = context.getString(R.string.show_ad_contact_btn_n,
                          desc)
                    }

                    holder.contactButton.invisible(false)
                    holder.groupContactContainer.hide()
                    holder.contactButton.setOnClickListener {
                      listener?.showProfileInfo(model)
                    }
                  }
                  // Type 2 uses the grouped container with separate chat and phone buttons. The
                  // chat step runs first and the phone step second; because the phone step can
                  // show the container again, it can undo a hide from the chat step.
                  2L -> {
                    if (model.averageAnswer != null) {
                      val answerText = context
                        .getString(R.string.average_answer_with_value, model.averageAnswer)

                      averageAnswerView.text = answerText
                    } else {
                      averageAnswerView.hide()
                    }

                    holder.groupContactContainer.invisible(false)
                    holder.contactButton.hide()

                    val groupContactPhoneButton: View = holder.groupContactPhoneButton
                    val groupContactChatButton: View = holder.groupContactChatButton

                    val messageType = ContactType.MESSAGE_TYPE
                    val messagePhoneType = ContactType.MESSAGE_PHONE_TYPE
                    // Chat needs both canContactViaChat and a contactBy of MESSAGE_TYPE or
                    // MESSAGE_PHONE_TYPE. If chat is off but contactBy names messages, the
                    // container is hidden and the answer view gets 16 dp of bottom padding.
                    if (model.canContactViaChat && (model.contactBy == messageType) ||
                        model.canContactViaChat && (model.contactBy == messagePhoneType)) {
                      groupContactChatButton.invisible(false)
                      groupContactChatButton.setOnClickListener {
                        listener?.showProfileSummary(model)
                      }
                    } else {
                      groupContactChatButton.hide()

                      if ((model.contactBy == messageType) ||
                          (model.contactBy == messagePhoneType)) {
                        holder.groupContactContainer.hide()
                        val dp16 = DimensionUtils.dpToPx(16)
                        averageAnswerView.setPadding(0, 0, 0, dp16)
                      }
                    }

                    // A null phone is treated as empty. Trace: contactBy MESSAGE_PHONE_TYPE, chat
                    // not allowed, phone set. The chat step hides the container, and this step
                    // shows it again with only the phone button. The 72 dp top padding, added only
                    // when an answer time exists, leaves room for the container above the answer
                    // view.
                    val phone = model.phone ?: ""
                    val phoneType = ContactType.PHONE_TYPE
                    if (phone.isNotEmpty() && (model.contactBy == phoneType) ||
                        phone.isNotEmpty() && (model.contactBy == messagePhoneType)) {
                      groupContactPhoneButton.invisible(false)
                      holder.groupContactContainer.invisible(false)

                      if (model.averageAnswer != null) {
                        val dp72 = DimensionUtils.dpToPx(72)
                        val dp16 = DimensionUtils.dpToPx(16)
                        averageAnswerView.setPadding(0, dp72, 0, dp16)
                      }

                      groupContactPhoneButton.setOnClickListener {
                        // The phone number is passed to the listener's showError.
                        listener?.showError(phone)
                      }
                    } else {
                      groupContactPhoneButton.hide()

                      if ((model.contactBy == phoneType) || (model.contactBy == messagePhoneType)) {
                        holder.groupContactContainer.hide()
                        val dp16 = DimensionUtils.dpToPx(16)
                        averageAnswerView.setPadding(0, 0, 0, dp16)
                      }
                    }
                  }
                  // Type 3 has no contact buttons. Only the answer time is shown, with 16 dp of
                  // bottom padding, or zero padding when there is none.
                  3L -> {
                    if (model.averageAnswer != null) {
                      averageAnswerView.invisible(false)
                      averageAnswerView.text = context
                          .getString(R.string.average_answer_with_value, model.averageAnswer)

                      val dp16 = DimensionUtils.dpToPx(16)
                      averageAnswerView.setPadding(0, 0, 0, dp16)
                    } else {
                      averageAnswerView.setPadding(0, 0, 0, 0)
                    }

                    holder.contactButton.hide()
                    holder.groupContactContainer.hide()
                  }
                }
              } else {
                holder.contactButton.hide()
                holder.groupContactContainer.hide()
                holder.remoteUrlButton.invisible(false)
                holder.averageAnswerView.hide()
                holder.remoteUrlButton.setOnClickListener {
                  listener?.showDescription(remoteUrl)
                }
              }
            }
          }
          return
        }

        // One holder serves both categories and locations. The overlay and the loading placeholder
        // on valueView are set before the model-specific step.
        holder is CategoryViewHolder -> {
          holder.disableView.visibility = if (isOwner && isClosed) View.VISIBLE else View.GONE

          if (isLoadingData) {
            holder.valueView.background = ContextCompat.getDrawable(context,
                R.drawable.background_for_loading_data)
          } else {
            holder.valueView.background = null
          }

          when (model) {
          is CategoryModel -> {
            holder.geoWatchButton.hide()

            // While loading, the value view carries the placeholder and the name stays hidden.
            // Once loaded, the category shows as the name and the value view is hidden.
            if (isLoadingData) {
              holder.nameView.visibility = View.GONE
              holder.valueView.visibility = View.VISIBLE
            } else {
              holder.nameView.visibility = View.VISIBLE
              holder.nameView.text = model.name
              holder.valueView.visibility = View.GONE
            }
          }

          is GeoLocationModel -> {
            holder.geoWatchButton.invisible(false)
            holder.nameView.text = context.getString(R.string.common_location)
            holder.valueView.invisible(false)

            val myAdress = model.address
            // With no address, the row keeps only the location label and gets no click handler.
            if (myAdress == null || myAdress.isEmpty()) {
              return
            }

            holder.valueView.text = model.address

            // Either coordinate being exactly 0.0 counts as no position, so the address shows but
            // the row is not clickable. Otherwise a tap passes the model to showLocation.
            if (model.latitude == 0.0 || model.longitude == 0.0) {
              return
            }

            holder.itemView.setOnClickListener {
              listener?.showLocation(model)
            }
          }
          }
          return
        }

        holder is HeaderViewHolder && model is TextItem -> {
          holder.nameHeaderView.text = model.text
        }

        // Both the label and the value come from nested name fields; a null value leaves the value
        // text empty.
        holder is SpecificationViewHolder && model is SpecificationForSelectModel -> {
          holder.nameView.text = model.name.name
          holder.valueView.text = model.value?.name
          holder.disableView.visibility = if (isOwner && isClosed) View.VISIBLE else View.GONE
        }

        // While loading, the description keeps its space (INVISIBLE) under the loading view. The
        // overlay is only updated once data is loaded.
        holder is DescriptionViewHolder && model is DescriptionItem -> {
          if (isLoadingData) {
            holder.loadingContent.visibility = View.VISIBLE
            holder.descriptionView.visibility = View.INVISIBLE
          } else {
            holder.loadingContent.visibility = View.GONE
            holder.descriptionView.visibility = View.VISIBLE
            holder.descriptionView.text = model.text
            holder.disableView.visibility = if (isOwner && isClosed) View.VISIBLE else View.GONE
          }
        }

        // DividerItem rows map to the report-user layout, and its button calls the listener's
        // hideLoading.
        holder is ReportUserViewHolder && model is DividerItem -> {
          holder.reportUserButton.setOnClickListener { listener?.hideLoading() }
        }

        holder is SimilarAdViewHolder && model is AdModel -> {
          // Card colour comes from the model; a VIP ad uses the VIP badge, any other uses the
          // second status badge.
          holder.adCard.setCardBackgroundColor(model.markPayedColor)

          if (model.isVip()) {
            holder.onlyStatus.hide()
            holder.bindVipVisibility(holder.vipStatus, model)
          } else {
            holder.vipStatus.hide()
            holder.bindSwapixVisibility(holder.onlyStatus, model)
          }

          // Picks which good-price badge to use. If either status badge is visible, the lower
          // badge is used and the top one is hidden; otherwise the reverse. Only the chosen badge
          // is then passed the model's isGoodPrice() through show.
          if ((holder.onlyStatus.isVisible()) || (holder.vipStatus.isVisible())) {
            holder.topGoodPriceStatus.hide()
            holder.goodPriceStatus
          } else {
            holder.goodPriceStatus.hide()
            holder.topGoodPriceStatus
          }.show(model.isGoodPrice())

          holder.bindLocation(holder.locationNameView, model)
          holder.bindDefaultPhoto(holder.thumbnailView, model.photos)
          holder.bindCost(holder.priceView, model)

          // A full bind uses the stored favorite flag directly; the toggle stays off while the ad
          // is pending. The toggle's visibility follows show(!model.isMy).
          holder.favoriteToggle.isChecked = model.favorite ?: false
          holder.favoriteToggle.isEnabled = !isPendingFavorite(model)
          holder.favoriteToggle.setOnClickListener(favoriteClickListener(model))
          holder.favoriteToggle.show(!model.isMy)
          holder.nameView.text = model.name

          holder.itemView.setOnClickListener { listener?.showAdSummary(model) }
        }

        // The vehicle-check row is filled only when both verified and vin are non-null; otherwise
        // the holder is left as it is.
        holder is CarVerticalViewHolder && model is CarVerticalModel -> {
          val verified = model.verified
          val vin = model.vin
          if (verified != null && vin != null) {
            holder.constraintLayout.invisible(false)
            val imageUrl = model.urlImage
            val affiliateLinkType1 = model.affiliateLinkType1
            val affiliateLinkType2 = model.affiliateLinkType2
            // An empty or missing image url falls back to the bundled drawable. A url containing
            // ".svg" anywhere goes through the SVG loader, and any other url through the
            // progressive loader.
            if (imageUrl.isNullOrEmpty()) {
              holder.infoImageView.setActualImageResource(R.drawable.ic_car_vertical)
            } else {
              if (imageUrl.contains(".svg")) {
                holder.infoImageView.loadSvgImage(imageUrl)
              } else {
                holder.infoImageView.loadProgressiveImage(imageUrl)
              }
            }

            // Each affiliate link gets the vin added to its query before it reaches the listener:
            // link 1 from the image tap through showPrice, link 2 from the history button through
            // showSubtitle.
            if (!affiliateLinkType1.isNullOrEmpty()) {
              holder.infoImageView.setOnClickListener {
                listener?.showPrice(appendVin(affiliateLinkType1, vin))
              }
            }

            if (!affiliateLinkType2.isNullOrEmpty()) {
              holder.historyButton.setOnClickListener {
                listener?.showSubtitle(appendVin(affiliateLinkType2, vin))
              }
            }

            holder.bindVinStatus(vin, verified)
          }
        }

        // The good-price row shows only its layout; nothing is bound.
        holder is GoodPriceViewHolder && model is GoodPriceModel -> {
          // ignore
        }
        }
    }

    /**
     * Passes each ad through updateAd. Ads not in the list only drop out of pendingFavorites, and
     * nothing happens at all while the list is empty.
     */
    fun updateAds(updatedAds: List<AdModel>) {
        if (dataSet.isNotEmpty()) {
            updatedAds.forEach {
              updateAd(it)
            }
        }
    }

    /**
     * Read only when the owner's seller row binds.
     */
    fun setContactEnabled(contactEnabled: Boolean) {
        this.contactEnabled = contactEnabled
    }

    /**
     * The header is expected at index 0. first() throws NoSuchElementException on an empty list,
     * so this must be called after setAdData has supplied rows. The payload rebind only redraws
     * the favorite button.
     */
    fun setFavoriteToggled(favoriteToggled: Boolean) {
        this.favoriteToggled = favoriteToggled
        if (dataSet.first() is AdFullInfoModel) {
            notifyItemChanged(0, FavoritesUtils())
        }
    }

    /**
     * Redraws only the footer, whose progress and button views read the new value.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Stores the confirmed favorite flag on the header model, then clears favoriteToggled, which
     * redraws the header without the inverted state and turns the button back on. Like
     * setFavoriteToggled, it needs a non-empty list.
     */
    fun setFirstItemFavorite(favorite: Boolean) {
        val model = dataSet.first()
        if (model is AdFullInfoModel) {
            model.favorite = favorite
        }

        setFavoriteToggled(false)
    }

    /**
     * Moves the header's photo pager to page i. It does nothing before the header has been bound.
     */
    fun getBannerAt(i: Int) {
        bannerPager?.currentItem = i
    }

    /**
     * Holds the header views. The indicator is wired once at creation, and bindAdInfo is shared by
     * the full bind and the FavoritesUtils payload bind.
     */
    private class AdFullInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoBlock: View = itemView.findViewById(R.id.photoBlock)
        val photoSlider: ViewPager = itemView.findViewById(R.id.photoSlider)
        val photoIndicator: CircleIndicator = itemView.findViewById(R.id.photoCountIndicator)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val priceView: TextView = itemView.findViewById(R.id.price)
        val countView: TextView = itemView.findViewById(R.id.countView)
        val disableView: View = itemView.findViewById(R.id.disableView)
        val infoStatusBlock: View = itemView.findViewById(R.id.infoStatusBlock)
        val adStatusText: TextView = itemView.findViewById(R.id.adStatusText)
        val moveToActiveButton: Button = itemView.findViewById(R.id.moveToActiveButton)
        val favoriteButton: FloatingActionButton = itemView.findViewById(R.id.favoriteButton)

        init {
            photoIndicator.setViewPager(photoSlider)
            // Underlines the action button's text by OR-ing the flag into the existing paint
            // flags, which keeps any flags already set.
            moveToActiveButton.paintFlags =
                moveToActiveButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        /**
         * Sets up only the favorite button. It is hidden for owners and while loading. Otherwise
         * the icon shows the stored flag, inverted while favoriteToggled is true, and the button
         * is enabled only for a CONFIRMED ad with no toggle in progress. For example,
         * favorite=true with favoriteToggled=true shows the outline icon and a disabled button.
         */
        fun bindAdInfo(
            adInfo: AdFullInfoModel,
            isOwner: Boolean,
            favoriteToggled: Boolean,
            isLoadingData: Boolean,
            listener: ShowAdDetailsView?
        ) {
            if (isOwner || isLoadingData) {
                favoriteButton.show(false)
            } else {
                var isActive = adInfo.favorite ?: false
                if (favoriteToggled) {
                    isActive = !isActive
                }

                val context = itemView.context

                favoriteButton.show()
                favoriteButton.isEnabled = !favoriteToggled &&
                        !isOwner &&
                        adInfo.statusAd == AdStatus.CONFIRMED

                favoriteButton.setOnClickListener(FavoriteClickListener(listener))
                val drawableResId = if (isActive) {
                    R.drawable.ic_favorite_pink_24dp
                } else {
                    R.drawable.ic_favorite_border_gray_24dp
                }
                favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, drawableResId))
            }
        }

        /**
         * Forwards header favorite taps to the listener's showRetry.
         */
        private class FavoriteClickListener(
            private val details: ShowAdDetailsView?
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                details?.showRetry()
            }
        }
    }

    private class AdIdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val createDataView: TextView = itemView.findViewById(R.id.createData)
        val adIdView: TextView = itemView.findViewById(R.id.adId)
    }

    /**
     * Seller row views. The chat and phone buttons sit inside groupContactContainer, so hiding the
     * container hides both.
     */
    private class UserInfoViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val customerNameView: TextView = itemView.findViewById(R.id.customerName)
        val activeOnSiteView: TextView = itemView.findViewById(R.id.activeOnSite)
        val lastActivityView: TextView = itemView.findViewById(R.id.lastActivityTextView)
        val averageAnswerView: TextView = itemView.findViewById(R.id.averageAnswerTextView)
        val customerPhotoView: PhotoDraweeView = itemView.findViewById(R.id.customerPhoto)
        val contactButton: Button = itemView.findViewById(R.id.contactBtn)
        val remoteUrlButton: Button = itemView.findViewById(R.id.remoteUrlBtn)
        val disableView: View = itemView.findViewById(R.id.disableView)
        val userContent: View = itemView.findViewById(R.id.userContent)
        val sellFasterButton: Button = itemView.findViewById(R.id.sellFasterButton)
        val groupContactContainer: LinearLayout = itemView.findViewById(R.id.groupContactBtn)
        val groupContactPhoneButton: ConstraintLayout = itemView
            .findViewById(R.id.groupContactPhoneButton)
        val groupContactChatButton: ConstraintLayout = itemView
            .findViewById(R.id.groupContactChatButton)
    }

    /**
     * Shared by category and location rows; geoWatchButton is used for locations only.
     */
    private class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val valueView: TextView = itemView.findViewById(R.id.value)
        val disableView: View = itemView.findViewById(R.id.disableView)
        val geoWatchButton: ImageButton = itemView.findViewById(R.id.geoLocWatchImageButton)
    }

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameHeaderView: TextView = itemView.findViewById(R.id.nameHeader)
    }

    private class SpecificationViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val valueView: TextView = itemView.findViewById(R.id.value)
        val disableView: View = itemView.findViewById(R.id.disableView)
    }

    private class CarVerticalViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val constraintLayout: ConstraintLayout = itemView
            .findViewById(R.id.carVerticalConstraintLayout)
        val statusImageView: ImageView = itemView.findViewById(R.id.carVerticalStatusImageView)
        val statusTextView: TextView = itemView.findViewById(R.id.carVerticalStatusTextView)
        val historyButton: Button = itemView.findViewById(R.id.vehicleHistoryButton)
        val infoImageView: SimpleDraweeView = itemView.findViewById(R.id.carVerticalInfoImageView)

        /**
         * Chooses the vehicle-check icon and text. Verified with a vin shows the check state;
         * verified with an empty vin returns before any view changes. An unverified non-empty vin
         * shows the not-verified state, and an unverified empty vin shows the not-provided state.
         */
        fun bindVinStatus(vin: String, verified: Boolean) {
            val context = itemView.context
            val resId = when {
                verified -> {
                    if (vin.isNotEmpty()) {
                        statusImageView.setImageDrawable(ContextCompat.getDrawable(
                            context, R.drawable.ic_check_vin))
                        R.string.check_vin
                    } else {
                        return
                    }
                }

                vin.isNotEmpty() -> {
                    statusImageView
                        .setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_not_verify_vin))
                    R.string.not_verify_vin
                }

                else -> {
                    statusImageView.setImageDrawable(ContextCompat.getDrawable(
                        context, R.drawable.ic_not_provided_vin))
                    R.string.not_provided_vin
                }
            }

            statusTextView.text = context.getString(resId)
        }
    }

    /**
     * The good-price row has no views to bind.
     */
    private class GoodPriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descriptionView: TextView = itemView.findViewById(R.id.description)
        val disableView: View = itemView.findViewById(R.id.disableView)
        val loadingContent: View = itemView.findViewById(R.id.loadingContent)
    }

    private class ReportUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reportUserButton: Button = itemView.findViewById(R.id.reportUserButton)
    }

    /**
     * Similar-ad card. Badge, location, photo and cost binding come from the AdInfoViewHolder base
     * class; these fields are the views that the adapter itself sets.
     */
    private class SimilarAdViewHolder(itemView: View) :
        com.telvovik.ipivi.ui.adapter.ad.AdInfoViewHolder(itemView) {
        val thumbnailView: SimpleDraweeView = itemView.findViewById(R.id.thumbnail)
        val favoriteToggle: ToggleButton = itemView.findViewById(R.id.favoriteToggle)
        val nameView: TextView = itemView.findViewById(R.id.name)
        val priceView: TextView = itemView.findViewById(R.id.price)
        val adCard: CardView = itemView.findViewById(R.id.adCard)
        val locationNameView: TextView = itemView.findViewById(R.id.locationName)
        val vipStatus: View = itemView.findViewById(R.id.vipStatus)
        val onlyStatus: View = itemView.findViewById(R.id.onlyStatus)
        val goodPriceStatus: View = itemView.findViewById(R.id.goodPriceStatus)
        val topGoodPriceStatus: View = itemView.findViewById(R.id.topGoodPriceStatus)
    }

    /**
     * Always the last adapter position; both views are driven by loadMoreEnabled and loading.
     */
    private class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loadMoreButton: Button = itemView.findViewById(R.id.loadMoreButton)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }

    /**
     * Layout-only holder for EmptyMenuItem rows; nothing is bound to it.
     */
    private class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
