/*
 * Shows one ad by id and sends every user action on it to ShowAdPresenter, which answers through
 * the ShowAdView callbacks. onCreate reads the id from the intent, wires the list adapter and asks
 * for the full ad. showCompositeAd then stores the owner flag, status, category and VIN model in
 * fields, builds the row list and rebuilds the options menu from those fields. Later presenter
 * callbacks change single rows through the adapter, reload the ad, or open other screens, dialogs
 * and fragments. The companion builds the launch intent, and the Launcher object and
 * launch$default give Java callers static and masked entry points.
 */
package com.telvovik.ipivi.ui.show_ad

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseAppActivity
import com.telvovik.ipivi.data.model.AdFullInfoModel
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.AdStatus
import com.telvovik.ipivi.data.model.CarVerticalModel
import com.telvovik.ipivi.data.model.CarVerticalPartnersLinksModel
import com.telvovik.ipivi.data.model.CategoryModel
import com.telvovik.ipivi.data.model.GeoLocationModel
import com.telvovik.ipivi.data.model.PageModel
import com.telvovik.ipivi.data.model.PhotoModel
import com.telvovik.ipivi.data.model.ProfileAdModel
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel
import com.telvovik.ipivi.data.model.good_price.GoodPriceModel
import com.telvovik.ipivi.di.showad.ShowAdModule
import com.telvovik.ipivi.navigation2.NavigatorImpl
import com.telvovik.ipivi.presenter.view.QuickContactFragment
import com.telvovik.ipivi.ui.active_services.ActiveServiceActivity
import com.telvovik.ipivi.ui.billing.GooglePlayBillingActivity
import com.telvovik.ipivi.ui.sell_faster.SellFasterIntentKt
import com.telvovik.ipivi.ui.sell_faster.enums.AdAction
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity
import com.telvovik.ipivi.ui.show_ad.adapter.ContactActionListener
import com.telvovik.ipivi.ui.show_ad.adapter.ContactListAdapter
import com.telvovik.ipivi.ui.show_ad.adapter.ContactType
import com.telvovik.ipivi.ui.show_ad.adapter.DescriptionItem
import com.telvovik.ipivi.ui.show_ad.adapter.DividerItem
import com.telvovik.ipivi.ui.show_ad.adapter.EmptyMenuItem
import com.telvovik.ipivi.ui.show_ad.adapter.MenuAdapter
import com.telvovik.ipivi.ui.show_ad.adapter.ShowAdAdapter
import com.telvovik.ipivi.ui.show_ad.adapter.ShowAdDetailsView
import com.telvovik.ipivi.ui.show_ad.adapter.TextItem
import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCauseDialog
import com.telvovik.ipivi.ui.show_ad.model.AdTimeRange
import com.telvovik.ipivi.ui.show_ad.model.CompositeShowAdModel
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource
import com.telvovik.ipivi.ui.show_ad.model.SimilarAds
import com.telvovik.ipivi.ui.show_ad.model.UserStatus
import com.telvovik.ipivi.ui.show_ad.report.ShowAdReportFragment
import com.telvovik.ipivi.ui.view.ErrorView
import com.telvovik.ipivi.util2.goToLoginActivity
import com.telvovik.ipivi.util2.goToUrl
import com.swapix.pl.R
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import com.telvovik.ipivi.ui.show_ad.adapter.MenuItem2 as ShowAdRow

/**
 * The ad screen: the ad with its photos, seller, category, place, specifications and description,
 * then the similar ads. AdDetailPresenter drives it; the adapter's row clicks come back through
 * ShowAdDetailsView.
 */
class ShowAdActivity : BaseAppActivity(), ShowAdView, ShowAdDetailsView, QuickContactFragment.QuickContactListener {

    companion object {
        /**
         * Read back in onCreate with 0 as the default, so a missing extra and a null adId both
         * load ad 0.
         */
        const val EXTRA_AD_ID = "extra_ad_id"
        /**
         * Written only when a source is given; onCreate passes the whole intent to
         * presenter.trackScreenOpened.
         */
        const val EXTRA_FROM_WHERE = "from_where"
        /**
         * Fragment manager tags for the report dialog and the delete-cause dialog shown further
         * down.
         */
        private const val REPORT_TAG = "show_ad_report"
        private const val DELETE_TAG = "show_ad_delete_cause"

        /**
         * A null adId is stored as 0L. With clearStackBack the two flags make the ad screen the
         * root of a fresh task and remove every screen of the old one.
         */
        fun createIntent(context: Context, adId: Long?, source: ShowAdSource?, clearStackBack: Boolean): Intent =
            Intent(context, ShowAdActivity::class.java).apply {
                putExtra(EXTRA_AD_ID, adId ?: 0L)
                source?.let { putExtra(EXTRA_FROM_WHERE, it) }
                if (clearStackBack) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

        /**
         * The shorter forms fill in a null source and false for both flags.
         */
        fun launch(activity: Context, adId: Long?) = launch(activity, adId, null)

        fun launch(activity: Context, adId: Long?, source: ShowAdSource?) =
            launch(activity, adId, source, false, false)

        /**
         * clearStackBack starts the ad as the only screen of a new task; finishCurrentActivity
         * closes the calling screen.
         */
        fun launch(activity: Context, adId: Long?, source: ShowAdSource?, clearStackBack: Boolean,
                   finishCurrentActivity: Boolean) {
            // The new screen is started before the caller finishes. Finishing happens only when
            // the context is an Activity, so a plain Context ignores finishCurrentActivity.
            activity.startActivity(createIntent(activity, adId, source, clearStackBack))
            if (finishCurrentActivity && activity is android.app.Activity) {
                activity.finish()
            }
        }

        /**
         * The same five-argument launch under another name.
         */
        fun start(activity: Context, adId: Long?, source: ShowAdSource?, clearStackBack: Boolean,
                  finishCurrentActivity: Boolean) = launch(activity, adId, source, clearStackBack, finishCurrentActivity)

        /**
         * Default-argument form the Java screens call: bit 8 of mask leaves clearStackBack false
         * and bit 16 leaves finishCurrentActivity false.
         */
        fun `launch$default`(companion: Companion, activity: Context, adId: Long?, source: ShowAdSource?,
                             clearStackBack: Boolean, finishCurrentActivity: Boolean, mask: Int, marker: Any?) =
            companion.launch(activity, adId, source, clearStackBack && mask and 8 == 0,
                finishCurrentActivity && mask and 16 == 0)
    }

    /** The same launch under the name the chat and my-ads screens call. */
    object Launcher {
        /**
         * JvmStatic lets Java call Launcher.launch without the INSTANCE field; this form passes a
         * null source and false flags.
         */
        @JvmStatic
        fun launch(activity: Context, adId: Long?) = Companion.launch(activity, adId)

        /**
         * Passes all eight arguments to launch$default. For example, mask 8 with clearStackBack
         * true gives (8 and 8) = 8, which is not 0, so the screen opens in the current task, while
         * finishCurrentActivity is still used as given.
         */
        @JvmStatic
        fun launch(companion: Companion, activity: Context, adId: Long?, source: ShowAdSource?,
                   clearStackBack: Boolean, finishCurrentActivity: Boolean, mask: Int, marker: Any?) =
            Companion.`launch$default`(companion, activity, adId, source, clearStackBack, finishCurrentActivity, mask, marker)
    }

    /**
     * Must hold a presenter before onCreate reaches trackScreenOpened, or the lateinit access
     * throws.
     */
    lateinit var presenter: ShowAdPresenter

    private lateinit var navigator: NavigatorImpl
    private lateinit var adapter: ShowAdAdapter
    private lateinit var loadingView: ProgressBar
    private lateinit var errorBlock: ErrorView
    private lateinit var contentView: RecyclerView

    /**
     * Taken from the intent once in onCreate and used for every reload, menu action and screen
     * opened from here; showCompositeAd never changes it.
     */
    private var adId = 0L
    /**
     * isOwner and menuVisible choose between the actions entry and the report entry in
     * onCreateOptionsMenu; actionsVisible false hides every item.
     */
    private var isOwner = false
    private var adStatus: AdStatus? = null
    /**
     * Sent with call tracking and to the report dialog; each full load and each showCategory call
     * replaces it.
     */
    private var category: CategoryModel? = null
    /**
     * Rebuilt on each full load from the ad's VIN; buildRows adds it as a row and showPartnerLinks
     * fills in its links later.
     */
    private var carVertical: CarVerticalModel? = null
    private var menuVisible = false
    private var actionsVisible = true
    /**
     * Kept so that a choice in the contact list, or onDestroy, can close the dialog.
     */
    private var contactDialog: AlertDialog? = null

    /**
     * Asks the subcomponent that plus(ShowAdModule()) adds to the application component for its
     * presenter.
     */
    fun providePresenter(): ShowAdPresenter =
        AdvertisementPlatformApp.getAppComponent().plus(ShowAdModule()).showAdPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_ad)
        navigator = NavigatorImpl(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only one of the list and the error block is visible at a time: showCompositeAd and
        // showDefaultState show the list, and showAdNotFound shows the error.
        loadingView = findViewById(R.id.loadingLayout)
        errorBlock = findViewById(R.id.errorBlock)
        contentView = findViewById(R.id.contentScreen)

        adId = intent.getLongExtra(EXTRA_AD_ID, 0L)
        // The adapter starts empty and calls back into this activity as ShowAdDetailsView. A
        // banner click is reported to the presenter before its URL opens. The second callback gets
        // a pair and hands both parts to presenter.showBanner.
        adapter = ShowAdAdapter(mutableListOf(), this, { banner ->
            presenter.onBannerClick(banner)
            goToUrl(banner.url)
        },
            { presenter.showBanner(it.first, it.second) })
        contentView.layoutManager = LinearLayoutManager(this)
        contentView.adapter = adapter
        // Retry hides the error block and reloads with true, the same flag as the first load.
        errorBlock.setOnClickRefreshButton {
            errorBlock.visibility = View.GONE
            presenter.loadAdFullInfoById(adId, true)
        }

        // The first load passes true; reloads started by status, refresh, block and state
        // callbacks pass false.
        presenter.trackScreenOpened(adId, intent)
        presenter.loadAdFullInfoById(adId, true)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super so its window is not left attached to a destroyed
        // activity.
        contactDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Runs again on every invalidateOptionsMenu call, so changes to actionsVisible, menuVisible or
     * isOwner appear only after one. Owners, and screens told to show the menu, get the actions
     * entry; everyone else gets the report entry, which uses the menu_id_edit id.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (actionsVisible) {
            menu.add(Menu.NONE, R.id.share_btn, Menu.NONE, R.string.show_ad_share)
            if (menuVisible || isOwner) {
                menu.add(Menu.NONE, R.id.menu_item, Menu.NONE, R.string.show_ad_actions)
            } else {
                menu.add(Menu.NONE, R.id.menu_id_edit, Menu.NONE, R.string.show_ad_report_title)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.share_btn -> presenter.loadSubscription()
            // The toolbar view goes to the presenter as the anchor for the actions popup.
            R.id.menu_item -> presenter.showMenu(findViewById(R.id.toolbar))
            R.id.menu_id_edit -> presenter.sendAdId()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The rows of the ad, in the order the screen shows them. */
    private fun buildRows(model: CompositeShowAdModel, ad: AdFullInfoModel): MutableList<ShowAdRow> {
        // Every list starts with the ad and a spacer, and a missing profile, category or location
        // is skipped. Example: no profile, a category, no location, two specifications, no VIN,
        // not a good price, description "abc", a viewer who is not the owner and no similar ads
        // give ten rows: ad, spacer, category, specifications header, two specifications,
        // description header, description, time range, divider.
        val rows = mutableListOf<ShowAdRow>(ad, EmptyMenuItem())
        model.profile?.let { rows.add(it); rows.add(EmptyMenuItem()) }
        model.category?.let { rows.add(it) }
        model.location?.let { rows.add(it) }
        // Specifications and the description each get a header row only when they have content; a
        // null or empty list and a null or empty description add nothing.
        val specifications = ad.specificationList
        if (!specifications.isNullOrEmpty()) {
            rows.add(TextItem(getString(R.string.show_ad_specifications)))
            rows.addAll(specifications)
        }
        // Reads the field, so showCompositeAd must set carVertical before it calls this.
        carVertical?.let { rows.add(it) }
        if (ad.isGoodPrice()) {
            rows.add(GoodPriceModel())
        }
        ad.description?.takeIf { it.isNotEmpty() }?.let {
            rows.add(TextItem(getString(R.string.show_ad_description)))
            rows.add(DescriptionItem(it))
        }
        // A missing id or creation time becomes 0 in the time row.
        rows.add(AdTimeRange(ad.id ?: 0L, ad.createdAt ?: 0L))
        // The divider before the similar ads is left out when the viewer owns the ad.
        if (!model.isOwner) {
            rows.add(DividerItem())
        }
        // Only the header is added here; the similar ads themselves reach the adapter through
        // showSimilarAds.
        if (!model.similarAds?.ads.isNullOrEmpty()) {
            rows.add(TextItem(getString(R.string.show_ad_similar_ads)))
        }
        return rows
    }

    override fun showCompositeAd(compositeAd: CompositeShowAdModel) {
        // Without an ad nothing changes on screen and no field is updated.
        val ad = compositeAd.ad ?: return
        errorBlock.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        isOwner = compositeAd.isOwner
        adStatus = ad.statusAd
        category = compositeAd.category
        // Rebuilt every time: an ad without a VIN clears the model from an earlier load, and a new
        // model starts without partner links.
        carVertical = ad.vin?.let { vin -> CarVerticalModel().apply { setVin(vin); setVerified(ad.verified) } }
        supportActionBar?.title = ad.name
        // Rows go in first, then banners, then similar ads, so the similar ads header already
        // exists when those ads are added.
        adapter.setAdData(buildRows(compositeAd, ad), compositeAd.isOwner, ad.statusAd)
        adapter.setBanners(compositeAd.banners)
        compositeAd.similarAds?.let { showSimilarAds(it) }
        // Partner links are requested only when there is a VIN row to hold them; showPartnerLinks
        // writes them into this same model.
        if (carVertical != null) {
            presenter.loadCarVerticalLinks((ad.id ?: 0L).toInt())
        }
        // Ownership may have changed, so the menu is rebuilt.
        invalidateOptionsMenu()
    }

    /**
     * Fresh ad data and favorite updates both replace the ad in the adapter.
     */
    override fun showAd(adModel: AdModel) = adapter.updateAd(adModel)

    override fun updateFavorite(adModel: AdModel) = adapter.updateAd(adModel)

    override fun showAds(ads: List<AdModel>) = adapter.updateAds(ads)

    override fun showAdById(adId: Long) = openAd(adId)

    /**
     * Opens a new instance on top of this one, marked as coming from similar ads; this screen
     * stays on the back stack.
     */
    override fun openAd(adId: Long) = launch(this, adId, ShowAdSource.SHOW_AD_FROM_SIMILAR)

    /**
     * Hides the spinner whatever id is given.
     */
    override fun showAdLoaded(adId: Long) = showLoading(false)

    override fun showAdStatus(status: AdStatus?) {
        adStatus = status
        // A null or CONFIRMED status is only stored; any other status starts a reload with false.
        if (status != null && status != AdStatus.CONFIRMED) {
            presenter.loadAdFullInfoById(adId, false)
        }
    }

    override fun showCategory(categoryModel: CategoryModel) {
        category = categoryModel
    }

    override fun showCount(count: Int) {
        // The count is shown as the toolbar subtitle; for example, 12 appears as "12".
        supportActionBar?.subtitle = count.toString()
    }

    override fun showEmptyState() = showAdNotFound()

    /**
     * The error block gets no refresh button here, and setting actionsVisible to false leaves the
     * toolbar without the share, actions or report entries.
     */
    override fun showAdNotFound() {
        contentView.visibility = View.GONE
        errorBlock.visibility = View.VISIBLE
        errorBlock.setTitle(getString(R.string.show_ad_not_found))
        errorBlock.setRefreshButtonVisible(false)
        actionsVisible = false
        invalidateOptionsMenu()
    }

    override fun showErrorMessage() = showErrorUndefined(false)

    /**
     * Reloads with false, the flag used for every reload after the first.
     */
    override fun refreshAdScreen() = presenter.loadAdFullInfoById(adId, false)

    override fun closeAdScreen() = finish()

    override fun showMenuVisible(show: Boolean) {
        menuVisible = show
        invalidateOptionsMenu()
    }

    override fun setActionsVisible(visible: Boolean) {
        actionsVisible = visible
        invalidateOptionsMenu()
    }

    override fun setFavoriteMarked(marked: Boolean) = adapter.setFirstItemFavorite(marked)

    override fun setContactsEnabled(enabled: Boolean) = adapter.setContactEnabled(enabled)

    /**
     * The state flag is passed on as the reload flag.
     */
    override fun updateAdState(adId: Long, state: Boolean) = presenter.loadAdFullInfoById(adId, state)

    override fun showPage(pageModel: PageModel) {
        // The page is sent to the details screen as the extra_page_small_info extra.
        startActivity(Intent(this, SettingsPageDetailsActivity::class.java)
            .putExtra("extra_page_small_info", pageModel))
    }

    override fun showPageDetails(pageModel: PageModel) = showPage(pageModel)

    override fun showPartnerLinks(partnersLinks: CarVerticalPartnersLinksModel) {
        // Links are dropped when the current ad has no VIN model. Otherwise the model is changed
        // in place and then handed to the adapter so it redraws that row.
        val model = carVertical ?: return
        model.setUrlImage(partnersLinks.urlImage)
        model.setAffiliateLinkType1(partnersLinks.affiliateLinkType1)
        model.setAffiliateLinkType2(partnersLinks.affiliateLinkType2)
        adapter.updateCarVertical(model)
    }

    override fun showPhone(phone: String, linkToAd: Boolean) {
        // The call is recorded with the stored category before the dialer opens; ACTION_DIAL only
        // fills in the number and needs no call permission.
        presenter.callSaler(category)
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun showPopupMenu(anchor: View, menuItems: List<ShowAdMenuItem>) {
        // Each click dismisses the popup first and then runs the chosen action.
        val popup = ListPopupWindow(this)
        popup.anchorView = anchor
        popup.setAdapter(MenuAdapter(this, menuItems.toMutableList(), { item ->
            popup.dismiss()
            onMenuItemClick(item)
            Unit
        }))
        popup.show()
    }

    private fun onMenuItemClick(item: ShowAdMenuItem) {
        when (item) {
            // Status changes go through the presenter with a UserStatus value; edit and active
            // services open screens with adId, and delete asks for a cause first.
            ShowAdMenuItem.SELL_FASTER -> presenter.updateAdViewState()
            ShowAdMenuItem.PAY_AND_PUBLISH -> presenter.onPaymentClick()
            ShowAdMenuItem.EDIT -> navigator.goToEditAdScreen(adId)
            ShowAdMenuItem.SOLD_ON_APP -> presenter.updateAdState(UserStatus.STATUS_USER_SOLD)
            ShowAdMenuItem.INACTIVE -> presenter.updateAdState(UserStatus.STATUS_USER_INACTIVE)
            ShowAdMenuItem.PUBLISH -> presenter.updateAdState(UserStatus.STATUS_USER_ACTIVE)
            ShowAdMenuItem.DELETE -> showDeleteDialog()
            ShowAdMenuItem.ACTIVE_SERVICE -> startActivity(Intent(this, ActiveServiceActivity::class.java)
                .putExtra("extra_param_ad_model", adId))
        }
    }

    override fun showProfile(profileAdModel: ProfileAdModel) = adapter.updateProfileAd(profileAdModel)

    override fun updateContactInfo(profileAdModel: ProfileAdModel) = adapter.updateProfileAd(profileAdModel)

    /**
     * The ways to reach the seller: the phone, the chat (or unblocking the seller first), the
     * seller's social page and the help pages.
     */
    override fun showProfileAd(profileAdModel: ProfileAdModel, canSendMessage: Boolean, showOpenChat: Boolean) {
        // Example: a phone, canSendMessage true, showOpenChat false, no Facebook id and a VK id
        // give phone, chat, VK, more. showOpenChat wins over canSendMessage and puts unblock and a
        // warning row where chat would be. The more row is always last.
        val contacts = mutableListOf<ContactType>()
        if (!profileAdModel.phone.isNullOrEmpty()) contacts.add(ContactType.CONTACT_PHONE)
        when {
            showOpenChat -> {
                contacts.add(ContactType.CONTACT_UNBLOCK)
                contacts.add(ContactType.CONTACT_BLOCKED_WARNING)
            }
            canSendMessage -> contacts.add(ContactType.CONTACT_CHAT)
        }
        if (!profileAdModel.fbId.isNullOrEmpty()) contacts.add(ContactType.CONTACT_FACEBOOK)
        if (!profileAdModel.vkId.isNullOrEmpty()) contacts.add(ContactType.CONTACT_VK)
        contacts.add(ContactType.CONTACT_MORE)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ContactListAdapter(contacts, object : ContactActionListener {
            override fun onContactSelected(contactType: ContactType) {
                // Every choice closes the dialog before acting; the warning and more rows only
                // close it.
                contactDialog?.dismiss()
                when (contactType) {
                    ContactType.CONTACT_PHONE -> showPhone(profileAdModel.phone.orEmpty(), true)
                    ContactType.CONTACT_CHAT -> presenter.onContactClick()
                    ContactType.CONTACT_UNBLOCK -> presenter.blockUser()
                    ContactType.CONTACT_FACEBOOK -> {
                        presenter.onFacebookSalerClick()
                        // The stored id is opened as a URL; a null id becomes an empty string.
                        goToUrl(profileAdModel.fbId.orEmpty())
                    }
                    ContactType.CONTACT_VK -> goToUrl(profileAdModel.vkId.orEmpty())
                    else -> Unit
                }
            }

            // Help pages are handed to the presenter instead of being opened here.
            override fun onPageSelected(pageModel: PageModel) {
                contactDialog?.dismiss()
                presenter.showPage(pageModel)
            }
        })
        // The new dialog replaces the stored reference, and onContactSelected and onDestroy close
        // whichever dialog that reference holds.
        contactDialog = AlertDialog.Builder(this)
            .setTitle(R.string.show_ad_contact_title)
            .setView(list)
            .show()
    }

    override fun showProfileDetails(profileAdModel: ProfileAdModel) = openUserProfile(profileAdModel)

    /** The quick contact panel under the ad (contact type 3): state tells that chat with the seller is closed. */
    override fun showProfileState(state: Boolean, profileAdModel: ProfileAdModel) {
        // Any panel already in the frame is removed with commitNow, which finishes at once, so the
        // frame holds a single panel when the new one is shown. A missing profile id is passed as
        // 0.
        supportFragmentManager.findFragmentById(R.id.chatQuickContactFrame)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        QuickContactFragment.Companion(null).show(supportFragmentManager, R.id.chatQuickContactFrame, adId, state,
            profileAdModel, profileAdModel.id ?: 0L)
    }

    override fun onLoginRequested() = goToLoginActivity(false)

    /** The panel starts the login through this screen; its result goes on to the panel, which then sends the message. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the panel only when one is in the frame; otherwise only the superclass
        // sees them.
        supportFragmentManager.findFragmentById(R.id.chatQuickContactFrame)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Call tracking from the panel uses the category stored by the last load or by showCategory.
     */
    override fun onCallStarted() = presenter.callSaler(category)

    override fun onMessageSent() = Unit

    /** isLastPage: the use case keeps "no further page" in this flag. */
    override fun showSimilarAds(similarAds: SimilarAds) {
        // showCompositeAd calls this after setAdData, so the similar ads header row is already in
        // place.
        adapter.addSimilarAds(similarAds.ads)
        adapter.setLoadMoreEnabled(!similarAds.moreAvailable)
    }

    override fun showTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showLoading(show: Boolean) {
        // Only the loading bar changes; the list and the error block keep their visibility.
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showListProgress(show: Boolean) = adapter.setLoading(show)

    override fun showFavoriteProgress(show: Boolean) = adapter.setFavoriteToggled(show)

    override fun openOwnProfile() = navigator.goToUserProfileScreen()

    override fun openUserProfile(profileAdModel: ProfileAdModel) {
        // A profile without an id opens nothing.
        profileAdModel.id?.let { navigator.goToProfileScreen(it) }
    }

    override fun openReportScreen(adId: Long) {
        // The dialog gets the stored category, which is null until a load or showCategory sets it.
        ShowAdReportFragment.newInstance(adId, category).show(supportFragmentManager, REPORT_TAG)
    }

    override fun onAvailabilityChecked() = refreshAdScreen()

    override fun openAdActions(adId: Long) = navigator.goToMyAdsScreen(null)

    override fun contactSeller(categoryModel: CategoryModel?) {
        // The chat opens for this screen's adId with the owner id read from the presenter.
        navigator.goToChatForAd(adId, presenter.adUserId)
    }

    override fun openLogin(requestCode: Int) = goToLoginActivity(false, requestCode)

    override fun setFavorite(adId: Long, isPaid: Boolean) {
        // Opens the sell-faster screen for the ad with the VIEW_AD action; isPaid is passed
        // through and the two other flags are false.
        startActivity(SellFasterIntentKt.createIntent(this, adId, false, false, isPaid, AdAction.VIEW_AD))
    }

    override fun shareLink(link: String) {
        // Shares plain text through the system chooser, titled with the share label.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(send, getString(R.string.show_ad_share)))
    }

    override fun onUserBlocked(adId: Long) = presenter.loadAdFullInfoById(adId, false)

    override fun onAdActionConfirmed() = refreshAdScreen()

    /**
     * The ad id reaches the dialog in its arguments under arg_ad_id.
     */
    override fun showDeleteDialog() = DeleteCauseDialog().apply {
        arguments = Bundle().apply { putLong("arg_ad_id", adId) }
    }.show(supportFragmentManager, DELETE_TAG)

    override fun removeAd(adId: Long) = navigator.goToEditAdScreen(adId)

    override fun showSubscription(subSkuIdType: String, hasNumericUserId: Boolean) {
        // The billing screen receives the SKU type, whether a numeric user id exists, and this
        // screen's adId.
        startActivity(Intent(this, GooglePlayBillingActivity::class.java)
            .putExtra("extra_sku_id_type", subSkuIdType)
            .putExtra("extra_is_exist_profile", hasNumericUserId)
            .putExtra("param_extra_ad_id", adId))
    }

    /**
     * The position is passed through as an adapter index; a failed load marks that same index
     * instead.
     */
    override fun onBannerLoaded(adapterPosition: Int, banner: BaseBannerModel) =
        adapter.replaceBanner(adapterPosition, banner)

    override fun onLoadError(adapterPosition: Int) = adapter.markLoadFailed(adapterPosition)

    // Row clicks of ShowAdAdapter.

    override fun showAdDetails(adModel: AdModel) = presenter.toggleFavorite(adModel)

    /**
     * Opens a tapped similar ad; a null id opens ad 0.
     */
    override fun showAdSummary(adModel: AdModel) = openAd(adModel.id ?: 0L)

    override fun showContent() = presenter.updateAdViewState()

    override fun showDescription(description: String) {
        // Reports to the presenter, then opens the text as a URL.
        presenter.applyParserVacancy(adId)
        goToUrl(description)
    }

    override fun showEmpty() = showAdNotFound()

    override fun showError(message: String) = showPhone(message, true)

    override fun showLoading() = presenter.loadPageModel()

    override fun showLocation(locationModel: GeoLocationModel) {
        // Example: latitude 52.1, longitude 21.0 and address "A B" give geo:52.1,21.0?q=A%20B; a
        // null address leaves q empty.
        val uri = Uri.parse("geo:${locationModel.latitude},${locationModel.longitude}?q=" +
            Uri.encode(locationModel.address.orEmpty()))
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun showNotFound() = presenter.loadNextPage(adId)

    override fun showPhotosFrom(viewPosition: Int, photos: List<PhotoModel>) {
        // The viewer starts at the tapped photo, and Glide loads each photo's URL into the
        // viewer's image view.
        StfalconImageViewer.Builder(this, photos, ImageLoader<PhotoModel> { imageView, photo ->
            Glide.with(imageView).load(photo.photo).into(imageView)
        }).withStartPosition(viewPosition).build().show()
    }

    override fun showPrice(price: String) {
        // The logo click is reported before the text opens as a URL; showSubtitle does the same
        // for the button click.
        presenter.onCarVerticalLogoClick()
        goToUrl(price)
    }

    override fun showProfileCard(profileAdModel: ProfileAdModel) = presenter.handleUserInfo(profileAdModel)

    override fun showProfileInfo(profileAdModel: ProfileAdModel) = presenter.showContactInfo(profileAdModel)

    override fun showProfileSummary(profileAdModel: ProfileAdModel) = presenter.onContactClick()

    override fun showRetry() = presenter.toggleFavoriteAd()

    override fun showDefaultState() {
        // Shows the list and hides the error block without reloading.
        errorBlock.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }

    override fun showSubtitle(subtitle: String) {
        presenter.onCarVerticalButtonClick()
        goToUrl(subtitle)
    }

    override fun activateAd() = presenter.onPaymentClick()

    override fun hideLoading() = presenter.sendAdId()
}
