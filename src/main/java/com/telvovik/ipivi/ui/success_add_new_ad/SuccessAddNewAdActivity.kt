/*
 * Builds a confirmation screen from intent extras: the ad id and four flags are read lazily on
 * first use. The payment type and card text pick the title and description, and two of the flags
 * decide whether the sell-faster button is shown. The my-ads button and Back both return to
 * MyAdsActivity with CLEAR_TOP and finish this screen, and the sell-faster button starts that flow
 * and also finishes. showConfirmTermsBlock turns page names into clickable links that report taps
 * to the bound presenter's onTermClicked.
 */
package com.telvovik.ipivi.ui.success_add_new_ad

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.swapix.pl.R
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.base.BaseAppActivity
import com.telvovik.ipivi.data.model.PageModel
import com.telvovik.ipivi.di.successaddnewad.SuccessAddNewAdModule
import com.telvovik.ipivi.ui.myAds.MyAdsActivity
import com.telvovik.ipivi.ui.sell_faster.SellFasterIntentKt
import com.telvovik.ipivi.ui.sell_faster.enums.AdAction
import com.telvovik.ipivi.ui.sell_faster.enums.PaymentMethod
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity

/**
 * Shown after an ad is published, updated or paid for (util2 goToSuccessAddNewAdActivity). It
 * offers to sell the ad faster, or to go to the user's ads.
 */
class SuccessAddNewAdActivity : BaseAppActivity(), SuccessAddNewAdView {

    /**
     * Assigned by SuccessAddNewAdActivityBinder's bind; reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SuccessAddNewAdPresenter

    private val adId: Long by lazy { intent.getLongExtra("param_extra_ad_id", 0L) }
    private val isNewAd: Boolean by lazy { intent.getBooleanExtra("param_extra_is_new_ad", false) }
    private val isAdUpdated: Boolean by lazy { intent.getBooleanExtra("param_is_ad_updated", false) }
    private val hasPaidService: Boolean by lazy { intent.getBooleanExtra("param_has_paid_service", false) }
    /**
     * Defaults to true, unlike the other flags, so a missing extra still shows the sell-faster
     * button whenever hasPaidService is false.
     */
    private val isPaymentSupported: Boolean by lazy { intent.getBooleanExtra("extra_is_payment_supported", true) }

    fun providePresenter(): SuccessAddNewAdPresenter =
        AdvertisementPlatformApp.appComponent.successAddNewAdModule(SuccessAddNewAdModule()).getSuccessAddNewAdPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_add_new_ad)

        val paymentType = intent.getSerializableExtra("param_extra_payment_type") as PaymentMethod?
        val cardDetails = intent.getStringExtra("param_extra_card_details")
        // First match wins: any payment type gives the paid title; otherwise isAdUpdated=true or
        // isNewAd=false gives the updated title, and only isNewAd=true with isAdUpdated=false
        // gives the plain one.
        findViewById<TextView>(R.id.title)!!.setText(
            when {
                paymentType != null -> R.string.success_add_new_ad_paid_title
                isAdUpdated || !isNewAd -> R.string.success_add_new_ad_updated_title
                else -> R.string.success_add_new_ad_title
            }
        )
        val description = findViewById<TextView>(R.id.description)!!
        if (paymentType != null) {
            val method = getString(if (paymentType == PaymentMethod.GOOGLE_PAY) R.string.success_add_new_ad_google_pay else R.string.success_add_new_ad_card)
            // A missing card extra becomes an empty string before formatting, and trim then drops
            // any whitespace left at either end.
            description.text = getString(R.string.success_add_new_ad_paid_with, method, cardDetails.orEmpty()).trim()
        } else {
            description.setText(R.string.success_add_new_ad_moderation)
        }

        // Selling faster is offered while the ad has no paid service and payments are available.
        val sellFasterButton = findViewById<Button>(R.id.sellFasterButton)!!
        sellFasterButton.visibility = if (isPaymentSupported && !hasPaidService) View.VISIBLE else View.GONE
        sellFasterButton.setOnClickListener {
            // The action follows isNewAd alone; isAdUpdated is passed on separately and does not
            // change it.
            val action = if (isNewAd) AdAction.CREATE_AD else AdAction.EDIT_AD
            startActivity(SellFasterIntentKt.createIntent(this, adId, isNewAd, isAdUpdated, hasPaidService, action))
            finish()
        }
        findViewById<Button>(R.id.myAdsButton)!!.setOnClickListener { goToMyAds() }
    }

    override fun onBackPressed() {
        goToMyAds()
    }

    private fun goToMyAds() {
        val intent = Intent(this, MyAdsActivity::class.java)
        // CLEAR_TOP removes activities above an existing MyAdsActivity in the task, and finish
        // then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun goToSettingsScreen(page: PageModel) {
        val intent = Intent(this, SettingsPageDetailsActivity::class.java)
        intent.putExtra("extra_page_small_info", page)
        startActivity(intent)
    }

    override fun showConfirmTermsBlock(pageModelList: List<PageModel>) {
        val termsText = findViewById<TextView>(R.id.termsText)!!
        var resultText: CharSequence = getString(R.string.success_add_new_ad_terms)
        var linked = 0
        pageModelList.forEach { page ->
            val name = page.name
            if (!name.isNullOrEmpty()) {
                val link = SpannableString(name)
                link.setSpan(UnderlineSpan(), 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                link.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter.onTermClicked(page)
                    }
                }, 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The separator depends on how many names were linked so far: names "Privacy",
                // null, "Rules" give the terms text followed by " Privacy, Rules", because null or
                // empty names are skipped and not counted.
                resultText = TextUtils.concat(resultText, if (linked > 0) ", " else " ", link)
                linked++
            }
        }
        termsText.text = resultText
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
        termsText.movementMethod = LinkMovementMethod.getInstance()
        // linked stays 0 for an empty list or when every name is null or empty, and then the block
        // is hidden.
        termsText.visibility = if (linked > 0) View.VISIBLE else View.GONE
    }
}
