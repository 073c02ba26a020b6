/*
 * Lets the user choose paid services for an ad, shows the total cost and takes payment by card
 * screen, Google Pay or a payment-wall selection screen. onCreate wires the service list adapter,
 * the pay bottom sheet and the buttons, then asks the presenter to load the ad and the services.
 * The SellFasterView overrides below update the views from loaded data. The shared flags
 * pendingPayment and googlePayEnabled decide whether the bottom sheet may stay open. Results from
 * the launched screens come back through onActivityResult, and a successful payment ends in
 * openNextScreen, which finishes the activity.
 */
package com.telvovik.ipivi.ui.sell_faster

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseAppActivity
import com.telvovik.ipivi.analytics.FacebookAnalytics
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.PageModel
import com.telvovik.ipivi.data.model.ServiceModel
import com.telvovik.ipivi.data.model.coupon.CouponModel
import com.telvovik.ipivi.di.sellfaster.SellFasterModule
import com.telvovik.ipivi.util.MoneyFormatter.INSTANCE as MoneyFormatter
import com.telvovik.ipivi.util2.goToSuccessAddNewAdActivity
import com.telvovik.ipivi.util2.hide
import com.telvovik.ipivi.util2.logInfo
import com.telvovik.ipivi.util2.show
import com.telvovik.ipivi.util2.showIf
import com.telvovik.ipivi.util3.SpannableTextHelper.INSTANCE as SpannableTextHelper
import com.telvovik.ipivi.ui.coupon.select_coupon.SelectCouponActivity
import com.telvovik.ipivi.ui.main.MainActivity
import com.telvovik.ipivi.ui.myAds.MyAdsActivity
import com.telvovik.ipivi.ui.payment_card.PaymentCardActivity
import com.telvovik.ipivi.ui.payment_card.model.ResultPaymentCard
import com.telvovik.ipivi.ui.payment_card.model.StartDataForPaymentCardScreen
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity
import com.telvovik.ipivi.ui.sell_faster.enums.AdAction
import com.telvovik.ipivi.ui.sell_faster.enums.PaymentMethod
import com.telvovik.ipivi.ui.sell_faster.ServiceListAdapter as PaidServiceAdapter
import com.telvovik.ipivi.util.view.LockableBottomSheetBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardInfo
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentMethodToken
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tordaria.pwunifiedsdk.core.PaymentSelectionActivity
import com.tordaria.pwunifiedsdk.core.UnifiedRequest
import com.stripe.android.model.Token
import com.swapix.pl.R
import kotlinx.android.synthetic.main.activity_sell_faster.*
import java.math.BigDecimal
import java.util.Currency

class SellFasterActivity : BaseAppActivity(), SellFasterView {

  /**
   * Intent extra keys read by this activity, plus request codes that onActivityResult uses to tell
   * which launched screen has returned.
   */
  companion object {
    const val EXTRA_AD_ID = "param_extra_ad_id"
    const val EXTRA_IS_NEW_AD = "param_extra_is_new_ad"
    const val EXTRA_AD_ACTION = "param_extra_action_type"
    const val EXTRA_AD_UPDATED = "param_is_ad_updated"
    const val EXTRA_HAS_PAID_SERVICES = "param_has_paid_service"

    private const val GOOGLE_PAY_REQUEST_CODE = 10
    private const val COUPON_REQUEST_CODE = 11
    private const val CARD_REQUEST_CODE = 12
    // TordaRia request code
    private const val PAYMENT_WALL_REQUEST_CODE = 9477
  }

  /**
   * Accessing this lateinit before it is assigned throws, and onCreate calls it right away, so it
   * must be set before onCreate reaches presenter.loadAd.
   */
  lateinit var presenter: SellFasterBasePresenter

  /**
   * Lazy, so the intent is read on first use. If the extra or the intent is missing, the id is 0,
   * and that 0 is passed to the presenter as is.
   */
  private val adId: Long by lazy {
    intent?.getLongExtra(EXTRA_AD_ID, 0) ?: 0
  }

  private val isAdUpdated: Boolean by lazy {
    intent?.getBooleanExtra(EXTRA_AD_UPDATED, false) ?: false
  }

  private val hasPaidService: Boolean by lazy {
    intent?.getBooleanExtra(EXTRA_HAS_PAID_SERVICES, false) ?: false
  }

  /**
   * Built with an empty list. The first callback forwards count changes and the second forwards
   * selection. Only onChanged is overridden, so only full data-set notifications switch between
   * the list and the empty state.
   */
  private val paidServiceAdapter: PaidServiceAdapter by lazy {
    PaidServiceAdapter(ArrayList(), this::addService,
        { presenter.onServiceSelected(it) }).apply {
      registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
          super.onChanged()
          // A non-empty list marks adInfoVisible. After that, refresh reloads the ad together with
          // the services, and showLoading keeps the ad block visible.
          if (itemCount > 0) {
            progressLoadingContent.hide()
            errorBlock.hide()
            listServices.show()
            adInfoVisible = true
            couponBlock.show()
          } else {
            errorBlock.setDescriptionVisible(false)
            errorBlock.setRefreshButtonVisible(false)
            errorBlock.setTitle(getString(R.string.sell_faster_empty_list_services))
            errorBlock.visibility = View.VISIBLE
            listServices.visibility = View.GONE
          }
        }
      })
    }
  }

  /**
   * The cast needs the layout to attach a LockableBottomSheetBehavior to bottomSheetSellFaster, or
   * the first access throws ClassCastException. It is lazy because the view exists only after
   * setContentView.
   */
  private val bottomSheetBehavior: LockableBottomSheetBehavior<LinearLayout> by lazy {
    BottomSheetBehavior.from(bottomSheetSellFaster) as LockableBottomSheetBehavior<LinearLayout>
  }

  /**
   * adInfoVisible becomes true once services are listed. pendingPayment is true from the moment
   * nextButton opens the sheet until the sheet collapses. actionType is forwarded to the card
   * screen.
   */
  private var adInfoVisible = false
  private var pendingPayment = false
  private var googlePayEnabled = false
  private var isNewAd = false
  private var actionType = ""

  /**
   * Obtains the presenter from the application component, extended with SellFasterModule.
   */
  fun createPresenter(): SellFasterBasePresenter {
    return AdvertisementPlatformApp.appComponent.plus(SellFasterModule())
        .presenter()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_sell_faster)
    setSupportActionBar(toolbar)

    // Read eagerly. It decides both back navigation and whether goNextScreen moves forward.
    isNewAd = intent?.getBooleanExtra(EXTRA_IS_NEW_AD, false) ?: false

    listServices.adapter = paidServiceAdapter
    // The scrollbar stays visible until the user reaches the last item, and only then may it fade.
    // Nothing turns fading off again.
    listServices.setScrollbarFadingEnabled(false)

    listServices.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager =
              listServices.layoutManager as LinearLayoutManager
            // With 5 items, lastPosition is 4, and fading turns on once item 4 is the last visible
            // one. With 0 items, both sides are -1, so it also turns on.
            val lastPosition = layoutManager.itemCount - 1
            if (layoutManager.findLastVisibleItemPosition() == lastPosition) {
              listServices.setScrollbarFadingEnabled(true)
            }
          }
        }
    )

    // Load Ad info
    presenter.loadAd(adId)

    // Load Available Paid services
    presenter.loadServices()

    bottomSheetBehavior.setBottomSheetCallback(
        object : BottomSheetBehavior.BottomSheetCallback() {
          override fun onSlide(p0: View, p1: Float) {
          }

          override fun onStateChanged(sender: View, newState: Int) {
            // While Google Pay is enabled and no payment is pending, every state change forces the
            // sheet closed, so dragging cannot open it. Only nextButton sets pendingPayment.
            if (!pendingPayment && googlePayEnabled) {
              bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
              nextButton.setChevronIcon(
                  ContextCompat.getDrawable(this@SellFasterActivity, R.drawable.ic_arrow_right_white_12dp))
              pendingPayment = false
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
              nextButton.setChevronIcon(
                  ContextCompat.getDrawable(this@SellFasterActivity, R.drawable.ic_arrow_down_white_12dp))
            }

            // Dragging is disabled after every collapse. nextButton enables it again when it opens
            // the sheet.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
              bottomSheetBehavior.setDraggable(false)
            }
          }
        }
    )

    // Both pay buttons close the sheet first. The card path hands over the ad id and
    // servicesToPay. The Google Pay path only notifies the presenter, and the token arrives later
    // in onActivityResult.
    payCreditCardButton.setOnClickListener {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
      presenter.onPayClick(adId, servicesToPay())
    }
    payGooglePayButton.setOnClickListener {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
      presenter.onGooglePayClick()
    }

    // Empty when the extra is missing or is not an AdAction.
    actionType = (intent?.getSerializableExtra(EXTRA_AD_ACTION) as? AdAction)?.value ?: ""

    // Starts in the free state until a cost is reported.
    setCostService(0L)

    // Once services have been shown, refresh reloads the ad together with the current selection.
    // Before that, it reloads only the ad.
    errorBlock.setOnClickRefreshButton {
      if (adInfoVisible) {
        presenter.loadAdWithServices(adId, paidServiceAdapter.getSelectedServices())
      } else {
        presenter.loadAd(adId)
      }
    }

    couponBlock.setOnClickListener {
      presenter.onCouponClick()
    }

    adInfoBlock.setOnAdClickListener {
      presenter.onAdClick(it)
    }
  }

  override fun onPause() {
    super.onPause()
    presenter.pause()
  }

  override fun onResume() {
    super.onResume()
    presenter.resume()
  }

  override fun onBackPressed() {
    // For a new ad, back starts MainActivity in a fresh task that clears the back stack, with an
    // extra asking it to open the user's ads.
    if (isNewAd) {
      val intent = Intent(this, MainActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      intent.putExtra("extra_need_go_to_my_ads", true)
      startActivity(intent)
      finish()
    } else {
      super.onBackPressed()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    // The toolbar Up button goes through the same back logic.
    return if (item != null && item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  /**
   * Only results that break out of the inner when reach showErrorPay: TordaRia codes 2 and 3
   * and a Google Pay RESULT_ERROR. Every other handled case returns first. A result with null data
   * skips all of this and goes to super, so no error is shown for it.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when {
      data != null -> {
        when (requestCode) {
          PAYMENT_WALL_REQUEST_CODE -> {
            when (resultCode) {
              1 -> {
                presenter.onWallSuccess()
                return
              }
              2 -> presenter.onWallCancelled()
              3 -> presenter.onWallError()
              5 -> {
                presenter.onWallUnknown()
                return
              }
              else -> return
            }
          }

          GOOGLE_PAY_REQUEST_CODE -> {
            when (resultCode) {
              Activity.RESULT_OK -> {
                // Chain from PaymentData to the method token, then to its raw string, then to a
                // Stripe Token parsed from it. A null anywhere before the parsed token is passed
                // into Token.fromString as is, and a null parsed token gives an empty id.
                val paymentData: PaymentData? = PaymentData.getFromIntent(data)
                val token: PaymentMethodToken? = paymentData?.paymentMethodToken
                val rawToken = token?.token
                val stripeTokenJSN = Token.fromString(rawToken)
                val stripeToken = stripeTokenJSN?.id ?: ""
                val card: CardInfo? = paymentData?.cardInfo
                val digits = card?.cardDetails ?: ""
                val network = card?.cardNetwork ?: ""
                // Passes the adapter's selected services, not servicesToPay, together with a card
                // label built from the card details and network.
                presenter.payForServices(
                    adId,
                    paidServiceAdapter.getSelectedServices(),
                    stripeToken,
                    SpannableTextHelper.getCreditCardLabel(this, digits, network))
                return
              }
              AutoResolveHelper.RESULT_ERROR -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)
                logInfo(
                    this, "Error get payment token from Google Pay with status: $status")
              }
              else -> return
            }
          }
          // On OK, the coupon is stored, even when it is null because the extra is absent or of
          // another type. The ad and services are then reloaded so the totals include it. Any
          // other result returns silently.
          COUPON_REQUEST_CODE -> {
            when (resultCode) {
              Activity.RESULT_OK -> {
                val coupon = data.getSerializableExtra("extra_selected_coupon") as? CouponModel
                presenter.onCouponSelected(coupon)
                presenter.loadAdWithServices(adId, paidServiceAdapter.getSelectedServices())
              }
            }
            return
          }
          // A missing ResultPaymentCard, or a result other than OK, does nothing. Otherwise the
          // payment finishes as a credit-card success using the returned card info.
          CARD_REQUEST_CODE -> {
            when (resultCode) {
              Activity.RESULT_OK -> {
                val success: ResultPaymentCard? = data.getParcelableExtra("extra_result_payment")
                success?.let {
                  successPayForServices(it.payedService, PaymentMethod.CREDIT_CARD, it.cardInfo)
                }
              }
            }
            return
          }
          else -> return
        }
        showErrorPay() // show an error only if we come to that line of code
      }
      else -> {
        super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  private fun addService(position: Int, model: ServiceModel) {
    presenter.changeService(position, model)
  }

  // Services that are selected or required
  private fun servicesToPay(): List<ServiceModel> {
    return paidServiceAdapter.getServices().filter { it.selectedCount > 0 || it.required }
  }

  /**
   * After a successful payment or an ad update, this goes to the success screen; it reports paid
   * services when either the extra or this payment says so. Otherwise it opens MyAdsActivity with
   * CLEAR_TOP, which removes activities above an existing instance. Every path finishes this
   * activity.
   */
  private fun openNextScreen(paymentMethod: PaymentMethod? = null, label: String? = null, successPayment: Boolean = false) {
    if (isAdUpdated || successPayment) {
      goToSuccessAddNewAdActivity(isNewAd,
          adId, paymentMethod, label, isAdUpdated, hasPaidService || successPayment)
    } else {
      val intent = Intent(this, MyAdsActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      startActivity(intent)
    }
    finish()
  }

  override fun goNextScreen(successPayment: Boolean) {
    // For an existing ad with no payment, this acts like back. Because isNewAd is false here, that
    // means the normal back behaviour.
    if (!isNewAd && !successPayment) {
      onBackPressed()
    } else {
      openNextScreen(successPayment = successPayment)
    }
  }

  override fun showLoading(loading: Boolean) {
    // Loading hides the list and the error block, and keeps the ad block only if services were
    // shown before. The end of loading only hides the spinner, because the adapter observer
    // restores the list.
    if (loading) {
      adInfoBlock.showIf(adInfoVisible)
      listServices.showIf(false)
      errorBlock.showIf(false)
      progressLoadingContent.show()
    } else {
      progressLoadingContent.showIf(false)
    }
  }

  override fun setListService(services: List<ServiceModel>) {
    paidServiceAdapter.setServices(services)
  }

  override fun setAdInfo(adModel: AdModel?) {
    // A null ad leaves the block unchanged.
    adModel?.let {
      adInfoBlock.setCurrentAd(it)
      adInfoBlock.show()
    }
  }

  override fun setCostService(cost: Long) {
    // A cost of zero or below is the free path: next calls onFreeAdClick and the sheet is closed.
    // Each call replaces nextButton's previous listener.
    if (cost <= 0) {
      nextButton.setPayButtonText(getString(R.string.common_next))
      totalAmountText.text = getString(R.string.sell_faster_free_ad)
      nextButton.setOnClickListener { presenter.onFreeAdClick() }
      pendingPayment = false
      if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
      }
    } else {
      // With Google Pay available, next opens the sheet and sets pendingPayment, so the sheet
      // callback does not force it closed. Without Google Pay, next goes straight to card payment.
      nextButton.setOnClickListener {
        if (googlePayEnabled) {
          pendingPayment = true
          bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
          bottomSheetBehavior.setDraggable(true)
        } else {
          presenter.onPayClick(adId, servicesToPay())
        }
      }

      nextButton.setPayButtonText(getString(R.string.sell_faster_pay_button))
      nextButton.setChevronIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_white_12dp))

      val costText = MoneyFormatter.formatMoney(this, cost)
      val total = getString(R.string.sell_faster_total_amount, costText)
      // Only the formatted amount inside the total string is coloured.
      totalAmountText.text = SpannableTextHelper.colorSubstring(
          total, costText, ContextCompat.getColor(this, R.color.yellow_A200))
    }
  }

  override fun setGooglePayEnabled(set: Boolean) {
    // Disabling Google Pay closes the sheet unless it is currently expanded, so a sheet that is
    // already open stays open.
    if (!set && bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
    googlePayEnabled = set
  }

  override fun goToSettingsScreen(pageModel: PageModel) {
    val intent: Intent = Intent(this, SettingsPageDetailsActivity::class.java)
    intent.putExtra("extra_page_small_info", pageModel)
    startActivity(intent)
  }

  override fun showPaymentCardScreen(startDataForPaymentCard: StartDataForPaymentCardScreen) {
    val intent = Intent(this, PaymentCardActivity::class.java)
    // The action type is copied into the start data before that data is put into the intent.
    startDataForPaymentCard.actionType = actionType
    intent.putExtra("extra_for_payment", startDataForPaymentCard)
    startActivityForResult(intent, CARD_REQUEST_CODE)
  }

  override fun showPayWithTordaRia(request: UnifiedRequest) {
    val intent = Intent(this, PaymentSelectionActivity::class.java)
    intent.putExtra("request_message", request)
    startActivityForResult(intent, PAYMENT_WALL_REQUEST_CODE)
  }

  override fun goGooglePay(request: Task<PaymentData>) {
    // The Google Pay result is delivered to onActivityResult under GOOGLE_PAY_REQUEST_CODE.
    AutoResolveHelper.resolveTask(request, this, GOOGLE_PAY_REQUEST_CODE)
  }

  override fun successPayForServices(
    services: List<ServiceModel>,
    paymentType: PaymentMethod,
    paymentInfo: String
  ) {
    // Notifies the presenter, then leaves with successPayment true, so the success screen gets the
    // method and the label.
    presenter.onPaymentSuccess()
    openNextScreen(paymentType, paymentInfo, true)
  }

  override fun showError(finishScreen: Boolean, message: String) {
    // With finishScreen set, the content is replaced by the error block with a refresh button.
    // Otherwise a dialog is shown and the content stays as it is.
    if (finishScreen) {
      progressLoadingContent.visibility = View.GONE
      listServices.visibility = View.GONE
      errorBlock.setDescriptionVisible(true)
      errorBlock.setRefreshButtonVisible(true)
      errorBlock.setTitle(getString(R.string.screen_search_fail_search_title))
      errorBlock.setDescription(message)
      errorBlock.visibility = View.VISIBLE
    } else {
      showDialog(message)
    }
  }

  override fun showErrorPay() {
    showError(false, getString(R.string.sell_faster_error_pay))
  }

  override fun goToSelectCoupon(coupon: CouponModel?) {
    val intent = Intent(this, SelectCouponActivity::class.java)
    // Pre-selects the current coupon when there is one.
    coupon?.let {
      intent.putExtra("extra_selected_coupon", it)
    }
    startActivityForResult(intent, COUPON_REQUEST_CODE)
  }

  override fun goToShowAd(id: Long?) {
    // A null id is ignored.
    id?.let {
      ShowAdActivity.launch(this, it)
    }
  }

  override fun showSelectedCoupon(coupon: CouponModel?) {
    // With no coupon, the default menu label is shown.
    couponCode.text = coupon?.code ?: getString(R.string.coupon_item_menu)
  }

  override fun showConfirmTermsBlock(terms: List<PageModel>) {
    if (terms.isNotEmpty()) {
      var resultText: CharSequence = getString(R.string.sell_faster_terms_and_condition)
      // Names are appended after the prefix, with " " before the first and ", " before the rest. A
      // null or empty name is skipped, but it still uses its index. For names "", "A", "B", the
      // text is prefix + ", A, B".
      terms.forEachIndexed { index, pageModel ->
        pageModel.name?.let {
          if (it.isNotEmpty()) {
            val spannableString = SpannableString(it)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(object : ClickableSpan() {
              override fun onClick(widget: View) {
                presenter.onTermClicked(pageModel)
              }
            }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_500)),
                0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            resultText = TextUtils.concat(resultText, if (index > 0) ", " else " ", spannableString)
          }
        }
      }

      termsText.text = resultText
      // LinkMovementMethod is needed for the ClickableSpans to receive taps.
      termsText.movementMethod = LinkMovementMethod.getInstance()
      termsText.show()
    } else {
      termsText.hide()
    }
  }

  override fun showProgress(isShow: Boolean) {
    super.showProgress(isShow)
    // Also toggles the progress state of the next button.
    nextButton.setProgressEnabled(isShow)
  }

  override fun logFbPaymentDoneEvent() {
    // Logs a purchase of zero in USD. When the logger is null, nothing is logged.
    val logger: AppEventsLogger? = FacebookAnalytics.factory.createLogger(this)
    logger?.logPurchase(BigDecimal.ZERO, Currency.getInstance("USD"))
  }

}
