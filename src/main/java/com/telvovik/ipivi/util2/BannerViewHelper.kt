/*
 * Fills a RelativeLayout slot with one banner: either the app's own image banner, inflated and
 * loaded from the model's image, or an AdMob AdView built in code, centered and loaded with a
 * default request. Each call adds a child and keeps any existing ones. The optional onLoaded
 * callback reaches the caller only through BannerAdListener.
 */
package com.telvovik.ipivi.util2

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.telvovik.ipivi.data.model.advertising.AdMobBannerModel
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.swapix.pl.R

object BannerViewHelper {

    fun addSwapixBanner(container: RelativeLayout, banner: SwapixBannerModel) {
        val inflater = LayoutInflater.from(container.context)
        val bannerView = inflater.inflate(R.layout.item_swapix_banner_layout, container, false) as SimpleDraweeView
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            .apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        bannerView.layoutParams = params
        container.addView(bannerView)
        bannerView.loadProgressiveImage(banner.image)
    }

    fun addAdMobBanner(container: RelativeLayout, adSize: AdSize, banner: AdMobBannerModel, onLoaded: (() -> Unit)?) {
        val context = container.context
        val adView = AdView(context)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            .apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        adView.layoutParams = params
        // Size and unit id are set before loadAd, since the Mobile Ads SDK needs both before a
        // load.
        adView.adSize = adSize
        adView.adUnitId = banner.adMobId
        adView.isFocusable = false

        container.addView(adView)

        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        adView.loadAd(AdRequest.Builder().build())

        adView.adListener = BannerAdListener(onLoaded)
    }

    /**
     * Only onAdLoaded is forwarded, so a failed load never calls onLoaded; a null callback makes
     * the listener do nothing.
     */
    class BannerAdListener(private val onLoaded: (() -> Unit)?) : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            onLoaded?.invoke()
        }
    }
}
