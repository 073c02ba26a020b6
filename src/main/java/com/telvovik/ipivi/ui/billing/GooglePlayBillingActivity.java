/*
 * Runs a subscription paywall on Play Billing. It reads the SKU, ad id and profile flags from the
 * intent, connects a BillingClient, queries that one subscription SKU, and only after its details
 * arrive asks the presenter which screen variant to show. The presenter answers through
 * showTypeScreen, which dispatches on a double screenType (1.1 to 1.7, 2.1 to 2.7, 3.1 to 3.5,
 * 4.0). Each showScreenN stores the type first, because price labels, terms text, service rows and
 * the exit path all branch on it later. A try button starts the billing flow, onPurchasesUpdated
 * sends matching purchases to the presenter for server confirmation, and showCheckGooglePlaySubsc
 * then acknowledges them with Play. Most closes and failures go through openSellFasterOrFinish,
 * which forwards screen 3 variants to SellFasterActivity and finishes the rest.
 */
package com.telvovik.ipivi.ui.billing;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.di.billing.BillingModule;
import com.telvovik.ipivi.util.PeriodUtils;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.BuildFlavorKt;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.util3.SpannableTextHelper;
import com.telvovik.ipivi.util3.TimeSlotIndex;
import com.telvovik.ipivi.ui.sell_faster.SellFasterActivity;
import com.telvovik.ipivi.ui.sell_faster.enums.AdAction;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.swapix.pl.R;

import kotlin.jvm.internal.Ref;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's BillingView and as the billing client's PurchasesUpdatedListener.
 * Server-side answers (screen type, services, terms, confirmation) and Play purchase results
 * therefore arrive here on separate callbacks, and skuDetailsMap, purchases and screenType are the
 * state they share.
 */
public final class GooglePlayBillingActivity extends BaseAppActivity
    implements BillingView, PurchasesUpdatedListener {

  /**
   * The variant being shown, e.g. 1.5 or 3.3: the integer part picks the layout family and the
   * fraction the variation. It stays 0.0 until a showScreenN method assigns it, so an exit taken
   * before any screen is shown hits the finish branch of openSellFasterOrFinish. All checks on it
   * are exact double comparisons against these same literals.
   */
  private double screenType;

  /**
   * Subscription SKU from the intent extra extra_sku_id_type. It is the only SKU queried, the SKU
   * the main try buttons buy, and the filter applied to incoming purchases.
   */
  private String skuId;

  /**
   * Ad id from param_extra_ad_id, 0 when absent; passed to tracking for screens 3 and 4 and to
   * loadServices.
   */
  private long adId;

  /**
   * Starts from the intent and is set to true by a RESULT_OK in onActivityResult. The try buttons
   * on screens 2 and 4 read it at tap time to choose between purchase and login.
   */
  private boolean existingProfile;

  /**
   * Built in setUpBillingClient before connectBillingClient runs; the methods that use it skip
   * their call while it is null.
   */
  private BillingClient billingClient;

  /**
   * Cancelled in onPause whenever it is non-null.
   */
  private AlertDialog dialog;

  /**
   * Created only by animateButtonColor (variants 1.6 and 2.6); onPause cancels it and onResume
   * starts the same instance again.
   */
  private ObjectAnimator animator;

  /**
   * From the from_deeplink extra; when true, onPricesReady goes straight to screen 4.0 without
   * asking the presenter.
   */
  private boolean fromDeeplink;

  /**
   * Raw map from boxed view id to View, filled lazily by findCachedViewById.
   */
  private HashMap _$_findViewCache;

  /**
   * Public and not assigned in this class; it is dereferenced in readIntentExtras, so it must be
   * set before onCreate reaches that call.
   */
  public BillingPresenter mPresenter;

  /**
   * SKU details by SKU string, filled once by the details query. launchPurchaseFlow,
   * updatePriceLabels and the promo sum code all look up skuId here and treat a missing entry as
   * their failure case.
   */
  private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

  /**
   * Purchases accepted by onPurchasesUpdated; entries are only added, and acknowledgePurchases
   * walks the whole list.
   */
  private List<Purchase> purchases = new ArrayList<>();

  /**
   * The query list for querySkuDetailsAsync; it receives at most the one intent SKU in
   * readIntentExtras.
   */
  private final List<String> skuIds = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All variants' views come from this one layout; the screen builders reveal or hide parts of
    // it rather than inflating anything else.
    setContentView(R.layout.activity_google_play_billing);
    // Runs first, because it notifies the presenter and fills skuId and skuIds, which the billing
    // callbacks read later.
    readIntentExtras();
    // The client must exist before connectBillingClient, which does nothing while billingClient is
    // null.
    setUpBillingClient();
    connectBillingClient();
  }

  @Override protected void onPause() {
    super.onPause();
    if (dialog != null) {
      dialog.cancel();
    }

    // Cancelling stops the infinite pulse while the activity is not in the foreground; onResume
    // restarts the same animator.
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override protected void onResume() {
    super.onResume();

    // Only variants that called animateButtonColor have an animator, so for every other screen
    // this is skipped.
    if (animator != null) {
      animator.start();
    }
  }

  /**
   * Fills the basic and promo price pair for highlight and hop-up on the common screen 1 layout.
   * One flavor formats the amount through filter_price_format, the other writes a literal ₦
   * string; promo is 0 in both. If neither flavor check is true, the layout's own text stays. The
   * two checks are independent ifs, so if both were true the second would overwrite the first.
   */
  private void setHighlightPrices() {
    if (BuildFlavorKt.isSwapixPlFlavor()) {
      TextView basicHighLightPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicHighLightPriceTextView);
      basicHighLightPriceTextView.setText(getString(R.string.filter_price_format, "30"));

      TextView promoHighLightPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoHighLightPriceTextView);
      promoHighLightPriceTextView.setText(getString(R.string.filter_price_format, "0"));

      TextView basicHopUpPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicHopUpPriceTextView);
      basicHopUpPriceTextView.setText(getString(R.string.filter_price_format, "35"));

      TextView promoHopUpPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoHopUpPriceTextView);
      promoHopUpPriceTextView.setText(getString(R.string.filter_price_format, "0"));
    }

    // Literal strings here, not resources, so changing these amounts means editing the code.
    if (BuildFlavorKt.isSwapixNg()) {
      TextView basicHighLightPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicHighLightPriceTextView);
      basicHighLightPriceTextView.setText("₦ 1890");

      TextView promoHighLightPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoHighLightPriceTextView);
      promoHighLightPriceTextView.setText("₦ 0");

      TextView basicHopUpPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicHopUpPriceTextView);
      basicHopUpPriceTextView.setText("₦ 1990");

      TextView promoHopUpPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoHopUpPriceTextView);
      promoHopUpPriceTextView.setText("₦ 0");
    }
  }

  /**
   * Same pattern as setHighlightPrices for the three rows of the screen 2 layout: unlimited chat,
   * seller reputation check and access to free ads. All amounts are fixed text; none of them come
   * from the SKU details.
   */
  private void setUnlimitedChatPrices() {
    if (BuildFlavorKt.isSwapixPlFlavor()) {
      TextView basicUnlimitedChatPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicUnlimitedChatPriceTextView);
      basicUnlimitedChatPriceTextView.setText(getString(R.string.filter_price_format, "75"));

      TextView promoUnlimitedChatPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoUnlimitedChatPriceTextView);
      promoUnlimitedChatPriceTextView.setText(getString(R.string.filter_price_format, "0"));

      TextView basicSellerReputationCheckPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicSellerReputationCheckPriceTextView);
      basicSellerReputationCheckPriceTextView.setText(
          getString(R.string.filter_price_format, "100"));

      TextView promoSellerReputationCheckPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoSellerReputationCheckPriceTextView);
      promoSellerReputationCheckPriceTextView.setText(getString(R.string.filter_price_format, "0"));

      TextView basicAccessFreeAdsPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicAccessFreeAdsPriceTextView);
      basicAccessFreeAdsPriceTextView.setText(getString(R.string.filter_price_format, "90"));

      TextView promoAccessFreeAdsPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoAccessFreeAdsPriceTextView);
      promoAccessFreeAdsPriceTextView.setText(getString(R.string.filter_price_format, "0"));
    }

    if (BuildFlavorKt.isSwapixNg()) {
      TextView basicUnlimitedChatPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicUnlimitedChatPriceTextView);
      basicUnlimitedChatPriceTextView.setText("₦ 7000");

      TextView promoUnlimitedChatPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoUnlimitedChatPriceTextView);
      promoUnlimitedChatPriceTextView.setText("₦ 0");

      TextView basicSellerReputationCheckPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicSellerReputationCheckPriceTextView);
      basicSellerReputationCheckPriceTextView.setText("₦ 9500");

      TextView promoSellerReputationCheckPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoSellerReputationCheckPriceTextView);
      promoSellerReputationCheckPriceTextView.setText("₦ 0");

      TextView basicAccessFreeAdsPriceTextView =
          (TextView) findCachedViewById(ViewIds.basicAccessFreeAdsPriceTextView);
      basicAccessFreeAdsPriceTextView.setText("₦ 8500");

      TextView promoAccessFreeAdsPriceTextView =
          (TextView) findCachedViewById(ViewIds.promoAccessFreeAdsPriceTextView);
      promoAccessFreeAdsPriceTextView.setText("₦ 0");
    }
  }

  /**
   * Prices for variant 1.5 only; the guard makes calls for any other type do nothing. The fixed
   * rows and their sum are separate literals, so the sum has to be edited together with them: 120
   * + 30 + 35 = 185 in the filter_price_format flavor and 8500 + 1890 + 1990 = 12380 in the ₦
   * flavor. Only the promo sum is taken from the Play SKU details.
   */
  private void setScreen15Prices() {
    if (screenType == 1.5) {
      if (BuildFlavorKt.isSwapixPlFlavor()) {
        TextView basicFreeAds15TextView =
            (TextView) findCachedViewById(ViewIds.basicFreeAds15TextView);
        basicFreeAds15TextView.setText(getString(R.string.filter_price_format, "120"));

        TextView promoFreeAds15TextView =
            (TextView) findCachedViewById(ViewIds.promoFreeAds15TextView);
        promoFreeAds15TextView.setText(getString(R.string.filter_price_format, "0"));

        TextView basicHighLightPrice15TextView =
            (TextView) findCachedViewById(ViewIds.basicHighLightPrice15TextView);
        basicHighLightPrice15TextView.setText(getString(R.string.filter_price_format, "30"));

        TextView promoHighLightPrice15TextView =
            (TextView) findCachedViewById(ViewIds.promoHighLightPrice15TextView);
        promoHighLightPrice15TextView.setText(getString(R.string.filter_price_format, "0"));

        TextView basicHopUpPrice15TextView =
            (TextView) findCachedViewById(ViewIds.basicHopUpPrice15TextView);
        basicHopUpPrice15TextView.setText(getString(R.string.filter_price_format, "35"));

        TextView promoHopUpPrice15TextView =
            (TextView) findCachedViewById(ViewIds.promoHopUpPrice15TextView);
        promoHopUpPrice15TextView.setText(getString(R.string.filter_price_format, "0"));

        TextView sumPrice15TextView = (TextView) findCachedViewById(ViewIds.sumPrice15TextView);
        sumPrice15TextView.setText(getString(R.string.filter_price_format, "185"));
      }

      if (BuildFlavorKt.isSwapixNg()) {
        TextView basicFreeAds15TextView =
            (TextView) findCachedViewById(ViewIds.basicFreeAds15TextView);
        basicFreeAds15TextView.setText("₦ 8500");

        TextView promoFreeAds15TextView =
            (TextView) findCachedViewById(ViewIds.promoFreeAds15TextView);
        promoFreeAds15TextView.setText("₦ 0");

        TextView basicHighLightPrice15TextView =
            (TextView) findCachedViewById(ViewIds.basicHighLightPrice15TextView);
        basicHighLightPrice15TextView.setText("₦ 1890");

        TextView promoHighLightPrice15TextView =
            (TextView) findCachedViewById(ViewIds.promoHighLightPrice15TextView);
        promoHighLightPrice15TextView.setText("₦ 0");

        TextView basicHopUpPrice15TextView =
            (TextView) findCachedViewById(ViewIds.basicHopUpPrice15TextView);
        basicHopUpPrice15TextView.setText("₦ 1990");

        TextView promoHopUpPrice15TextView =
            (TextView) findCachedViewById(ViewIds.promoHopUpPrice15TextView);
        promoHopUpPrice15TextView.setText("₦ 0");

        TextView sumPrice15TextView = (TextView) findCachedViewById(ViewIds.sumPrice15TextView);
        sumPrice15TextView.setText("₦ 12380");
      }

      // Without a SKU id the promo sum keeps its layout text. A missing details entry still goes
      // through normalization, with a null period and the price "0".
      if (skuId != null) {
        SkuDetails mBasicSkuDetails = skuDetailsMap.get(skuId);
        String period =
            PeriodUtils.instance.normalizePeriod(
                mBasicSkuDetails != null ? mBasicSkuDetails.getSubscriptionPeriod() : null);

        String skuPrice = mBasicSkuDetails != null ? mBasicSkuDetails.getPrice() : null;
        String normalizedPrice =
            PeriodUtils.instance.normalizePrice(skuPrice != null ? skuPrice : "0");

        // Same flavor split as the fixed prices, but as if/else: one flavor wraps the normalized
        // price in filter_price_format, and every build where that check is false gets the ₦
        // prefix.
        String price;
        if (BuildFlavorKt.isSwapixPlFlavor()) {
          price = getString(R.string.filter_price_format, normalizedPrice);
        } else {
          price = "₦ " + normalizedPrice;
        }

        // Only a normalized period of exactly "1W" selects the per-week string; any other result,
        // including whatever normalizePeriod returns for null, is shown per month.
        if ("1W".equals(period)) {
          TextView sumPricePromo15TextView =
              (TextView) findCachedViewById(ViewIds.sumPricePromo15TextView);
          sumPricePromo15TextView.setText(getString(R.string.billing_screen_per_week, price));
        } else {
          TextView sumPricePromo15TextView =
              (TextView) findCachedViewById(ViewIds.sumPricePromo15TextView);
          sumPricePromo15TextView.setText(getString(R.string.billing_screen_per_month, price));
        }
      }
    }
  }

  /**
   * Pulses the button background between billing_green and billing_green_dark. ObjectAnimator
   * drives the "backgroundColor" property through the button's setBackgroundColor, and
   * ArgbEvaluator blends the two colors channel by channel instead of interpolating the raw int
   * values.
   */
  private void animateButtonColor(Button button) {
    animator = ObjectAnimator.ofObject(button,
        "backgroundColor",
        new ArgbEvaluator(),

        ContextCompat.getColor(this, R.color.billing_green),
        ContextCompat.getColor(this, R.color.billing_green_dark));

    // Each leg lasts 1500 ms; REVERSE with INFINITE repeats runs green, dark, green and so on
    // until onPause cancels it. The instance is kept in the field so the lifecycle methods can
    // reach it, and a second call would replace that reference.
    animator.setDuration(1500);
    animator.setRepeatMode(ValueAnimator.REVERSE);
    animator.setRepeatCount(Animation.INFINITE);
    animator.start();
  }

  /**
   * A RESULT_OK from any started activity, including the login opened by openAuthScreen, flips
   * existingProfile, so a later try tap on screen 2 or 4 goes to purchase instead of login. The
   * request code is not checked. Any other result code returns before super.onActivityResult is
   * reached.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (resultCode) {
      case Activity.RESULT_OK:
        existingProfile = true;
        break;
      default:
        return;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Prices for variants 2.2 and 2.5, which share the sub layout. The sums are literals: 50 + 15 +
   * 120 = 185 in the filter_price_format flavor and 7000 + 9500 + 8500 = 25000 with the ₦ prefix.
   */
  private void setScreen22Prices() {
    if (screenType == 2.2 || screenType == 2.5) {
      if (BuildFlavorKt.isSwapixPlFlavor()) {
        TextView basicUnlimitedChatPrice22TextView =
            (TextView) findCachedViewById(ViewIds.basicUnlimitedChatPrice22TextView);
        basicUnlimitedChatPrice22TextView.setText(getString(R.string.filter_price_format, "50"));

        TextView promoUnlimitedChatPrice22TextView =
            (TextView) findCachedViewById(ViewIds.promoUnlimitedChatPrice22TextView);
        promoUnlimitedChatPrice22TextView.setText(getString(R.string.filter_price_format, "0"));

        TextView basicSellerReputationCheckPrice22TextView =
            (TextView) findCachedViewById(ViewIds.basicSellerReputationCheckPrice22TextView);
        basicSellerReputationCheckPrice22TextView.setText(getString(R.string.filter_price_format,
            "15"));

        TextView promoSellerReputationCheckPrice22TextView =
            (TextView) findCachedViewById(ViewIds.promoSellerReputationCheckPrice22TextView);
        promoSellerReputationCheckPrice22TextView.setText(getString(R.string.filter_price_format,
            "0"));

        TextView basicAccessFreeAdsPrice22TextView =
            (TextView) findCachedViewById(ViewIds.basicAccessFreeAdsPrice22TextView);
        basicAccessFreeAdsPrice22TextView.setText(getString(R.string.filter_price_format, "120"));

        TextView promoAccessFreeAdsPrice22TextView =
            (TextView) findCachedViewById(ViewIds.promoAccessFreeAdsPrice22TextView);
        promoAccessFreeAdsPrice22TextView.setText(getString(R.string.filter_price_format, "0"));

        TextView sumPrice22TextView = (TextView) findCachedViewById(ViewIds.sumPrice22TextView);
        sumPrice22TextView.setText(getString(R.string.filter_price_format, "185"));
      }

      if (BuildFlavorKt.isSwapixNg()) {
        TextView basicUnlimitedChatPrice22TextView =
            (TextView) findCachedViewById(ViewIds.basicUnlimitedChatPrice22TextView);
        basicUnlimitedChatPrice22TextView.setText("₦ 7000");

        TextView promoUnlimitedChatPrice22TextView =
            (TextView) findCachedViewById(ViewIds.promoUnlimitedChatPrice22TextView);
        promoUnlimitedChatPrice22TextView.setText("₦ 0");

        TextView basicSellerReputationCheckPrice22TextView =
            (TextView) findCachedViewById(ViewIds.basicSellerReputationCheckPrice22TextView);
        basicSellerReputationCheckPrice22TextView.setText("₦ 9500");

        TextView promoSellerReputationCheckPrice22TextView =
            (TextView) findCachedViewById(ViewIds.promoSellerReputationCheckPrice22TextView);
        promoSellerReputationCheckPrice22TextView.setText("₦ 0");

        TextView basicAccessFreeAdsPrice22TextView =
            (TextView) findCachedViewById(ViewIds.basicAccessFreeAdsPrice22TextView);
        basicAccessFreeAdsPrice22TextView.setText("₦ 8500");

        TextView promoAccessFreeAdsPrice22TextView =
            (TextView) findCachedViewById(ViewIds.promoAccessFreeAdsPrice22TextView);
        promoAccessFreeAdsPrice22TextView.setText("₦ 0");

        TextView sumPrice22TextView = (TextView) findCachedViewById(ViewIds.sumPrice22TextView);
        sumPrice22TextView.setText("₦ 25000");
      }

      // Same promo sum lookup as in setScreen15Prices, written to the 22 views; a missing SKU
      // entry gives the normalized form of "0".
      if (skuId != null) {
        SkuDetails mBasicSkuDetails = skuDetailsMap.get(skuId);
        String period =
            PeriodUtils.instance.normalizePeriod(
                mBasicSkuDetails != null ? mBasicSkuDetails.getSubscriptionPeriod() : null);

        String skuPrice = mBasicSkuDetails != null ? mBasicSkuDetails.getPrice() : null;
        String normalizedPrice =
            PeriodUtils.instance.normalizePrice(skuPrice != null ? skuPrice : "0");

        String price;
        if (BuildFlavorKt.isSwapixPlFlavor()) {
          price = getString(R.string.filter_price_format, normalizedPrice);
        } else {
          price = "₦ " + normalizedPrice;
        }

        if ("1W".equals(period)) {
          TextView sumPricePromo22TextView =
              (TextView) findCachedViewById(ViewIds.sumPricePromo22TextView);
          sumPricePromo22TextView.setText(getString(R.string.billing_screen_per_week, price));
        } else {
          TextView sumPricePromo22TextView =
              (TextView) findCachedViewById(ViewIds.sumPricePromo22TextView);
          sumPricePromo22TextView.setText(getString(R.string.billing_screen_per_month, price));
        }
      }
    }
  }

  /**
   * Starts the asynchronous connection; the callback decides what follows. Only an OK setup with a
   * ready client leads on to fetchPurchases. Every other outcome leaves through
   * openSellFasterOrFinish, which at this stage finishes the activity, because screenType is still
   * 0.0.
   */
  private void connectBillingClient() {
    if (billingClient != null) {
      billingClient.startConnection(new BillingClientStateListener() {
        @Override public void onBillingSetupFinished(final BillingResult billingResult) {
          // A client that reports OK but is not ready is treated like a failed setup.
          if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (billingClient != null && billingClient.isReady()) {
              fetchPurchases();
            } else {
              openSellFasterOrFinish();
            }
          } else {
            openSellFasterOrFinish();
          }
        }

        @Override public void onBillingServiceDisconnected() {
          // Reconnect when the billing service drops the connection
          connectBillingClient();
        }
      });
    }
  }

  /**
   * Opens the Play purchase sheet for a SKU whose details were queried. Only SKUs returned by the
   * details query are in skuDetailsMap, and that query lists only the intent's SKU. A null SKU, or
   * any SKU other than skuId, therefore leaves the screen through openSellFasterOrFinish. The
   * purchase result does not come back here: Play reports it to onPurchasesUpdated.
   */
  private void launchPurchaseFlow(String skuId) {
    if (skuId != null) {
      SkuDetails skuDetails = skuDetailsMap.get(skuId);
      if (skuDetails != null) {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams params = builder.build();
        if (billingClient != null) {
          billingClient.launchBillingFlow(this, params);
        }
        // Returns even when billingClient is null, so in that case the screen stays open with no
        // flow started; the BillingResult of launchBillingFlow is not checked.
        return;
      }
    }
    openSellFasterOrFinish();
  }

  /**
   * Runs once SKU details are cached. It hides the progress block, then decides who picks the
   * variant: a deeplink always means 4.0; otherwise the presenter is asked, and it answers through
   * showTypeScreen.
   */
  private void onPricesReady() {
    showLoading(false);
    int billingScreenType = getIntent().getIntExtra("extra_billing_screen_type", 0);

    if (existingProfile) {
      if (fromDeeplink) {
        showTypeScreen(4.0);
      } else {
        // extra_billing_screen_type 3 asks for the sell-faster variant set. Any other value,
        // including the default 0 when the extra is missing, uses the existing-user set; the
        // new-user path never reads this extra.
        switch (billingScreenType) {
          case 3:
            mPresenter.loadSellFasterScreenType();
            break;
          default:
            mPresenter.loadExistingUserScreenType();
        }
      }
    } else {
      if (fromDeeplink) {
        showTypeScreen(4.0);
      } else {
        mPresenter.loadNewUserScreenType();
      }
    }
  }

  /**
   * Queries subscription SKU details, not owned purchases. An empty skuIds (no extra_sku_id_type
   * in the intent) ends the screen before any query is sent.
   */
  private void fetchPurchases() {
    if (skuIds.isEmpty()) {
      openSellFasterOrFinish();
    } else {
      SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
      params.setSkusList(skuIds);
      params.setType(BillingClient.SkuType.SUBS);
      if (billingClient != null) {
        // Nothing is queried if billingClient is null here, and the screen then stays on its
        // loading state.
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
          @Override
          public void onSkuDetailsResponse(BillingResult billingResult,
              List<SkuDetails> skuDetailsList) {
            // Every returned entry is stored under its SKU string before onPricesReady continues.
            // An OK result with a null list, or any error code, leaves via openSellFasterOrFinish.
            // An OK result whose list lacks skuId still reaches onPricesReady, and the layout's
            // updatePriceLabels call then leaves the screen because there is no entry.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {
              for (SkuDetails skuDetail : skuDetailsList) {
                skuDetailsMap.put(skuDetail.getSku(), skuDetail);
              }

              onPricesReady();
            } else {
              openSellFasterOrFinish();
            }
          }
        });
      }
    }
  }

  /**
   * The exit path for closes, errors and finished acknowledgements. Screen 3 variants hand over to
   * SellFasterActivity; every other value, including 0.0 before any screen was shown, just
   * finishes. The comparisons are exact, so screenType must hold exactly one of these five
   * literals for the hand-over to happen.
   */
  private void openSellFasterOrFinish() {
    if (screenType == 3.1 ||
        screenType == 3.2 ||
        screenType == 3.3 ||
        screenType == 3.4 ||
        screenType == 3.5) {
      openSellFaster();
    } else {
      finish();
    }
  }

  /**
   * Builds the common screen 1 layout used by 1.1 to 1.4, 1.6 and 1.7. The fixed prices come first
   * and updatePriceLabels second, and both depend on showScreen1 having already stored screenType.
   */
  private void getRateAppDialog2() {
    setHighlightPrices();
    updatePriceLabels();
    View screenTypeOne = findCachedViewById(ViewIds.screenTypeOne);
    ViewExtensionsKt.invisible(screenTypeOne, false);

    Button screen1TryPromoFreeButton =
        (Button) findCachedViewById(ViewIds.screen1TryPromoFreeButton);
    // The listener reads screenType and skuId when tapped, not when registered, so it always sees
    // the stored variant.
    screen1TryPromoFreeButton.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen1TryClicked(screenType);
      launchPurchaseFlow(skuId);
    });

    ImageView screen1CloseBillingScreenImageView =
        (ImageView) findCachedViewById(ViewIds.screen1CloseBillingScreenImageView);
    screen1CloseBillingScreenImageView.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen1Closed(screenType);
      openSellFasterOrFinish();
    });
  }

  /**
   * Common screen 2 layout for 2.1, 2.3, 2.4, 2.6 and 2.7. Unlike screen 1, the try button checks
   * existingProfile on each tap: a known profile goes to purchase; otherwise login opens and the
   * purchase waits for another tap after it returns.
   */
  private void applyActivityLabel() {
    setUnlimitedChatPrices();
    updatePriceLabels();
    View screenTypeTwo = findCachedViewById(ViewIds.screenTypeTwo);
    ViewExtensionsKt.invisible(screenTypeTwo, false);

    Button screen2TryPromoFreeButton =
        (Button) findCachedViewById(ViewIds.screen2TryPromoFreeButton);
    screen2TryPromoFreeButton.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen2TryClicked(screenType);
      if (existingProfile) {
        launchPurchaseFlow(skuId);
      } else {
        openAuthScreen(false);
      }
    });

    ImageView screen2CloseBillingScreenImageView =
        (ImageView) findCachedViewById(ViewIds.screen2CloseBillingScreenImageView);
    screen2CloseBillingScreenImageView.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen2Closed(screenType);
      openSellFasterOrFinish();
    });
  }

  /**
   * Screen 2 sub layout for 2.2 and 2.5, wired like applyActivityLabel but with the 22 views; both
   * variants report through the screen 2 tracking calls.
   */
  private void showScreen22Layout() {
    setScreen22Prices();
    updatePriceLabels();
    View screenTypeTwoSub = findCachedViewById(ViewIds.screenTypeTwoSub);
    ViewExtensionsKt.invisible(screenTypeTwoSub, false);

    Button screen2TryPromoFreeButton =
        (Button) findCachedViewById(ViewIds.screen2TryPromoFree22Button);
    screen2TryPromoFreeButton.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen2TryClicked(screenType);
      if (existingProfile) {
        launchPurchaseFlow(skuId);
      } else {
        openAuthScreen(false);
      }
    });

    ImageView screen2CloseBillingScreenImageView =
        (ImageView) findCachedViewById(ViewIds.screen2CloseBillingScreen22ImageView);
    screen2CloseBillingScreenImageView.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen2Closed(screenType);
      openSellFasterOrFinish();
    });
  }

  /**
   * Screen 3 layout shared by 3.1 to 3.5. loadAdInfo asks the presenter for the ad's services,
   * which come back through setListService and fill the service rows.
   */
  private void showScreen3Layout() {
    updatePriceLabels();
    loadAdInfo();
    View screenTypeThree = findCachedViewById(ViewIds.screenTypeThree);
    ViewExtensionsKt.invisible(screenTypeThree, false);

    // Variant 3.3 hides this button in showScreen3 and starts its purchase from the
    // hop-up/highlights text instead, so no listener is set here.
    if (screenType != 3.3) {
      Button screen3TryFreeButton = (Button) findCachedViewById(ViewIds.screen3TryFreeButton);
      screen3TryFreeButton.setOnClickListener(v -> {
        getErrorDisplayer2().trackScreen3TryClicked(adId, screenType);
        launchPurchaseFlow(skuId);
      });
    }

    ImageView screen3CloseBillingScreenImageView =
        (ImageView) findCachedViewById(ViewIds.screen3CloseBillingScreenImageView);
    screen3CloseBillingScreenImageView.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen3Closed(adId, screenType);
      openSellFasterOrFinish();
    });
  }

  /**
   * Hands over to the sell-faster screen, copying the ad extras from this intent; the ad id is
   * read from the intent again rather than taken from the field. finish() afterwards takes the
   * billing screen off the back stack.
   */
  private void openSellFaster() {
    long adId = getIntent().getLongExtra("param_extra_ad_id", 0L);
    boolean isNewAd = getIntent().getBooleanExtra("param_extra_is_new_ad", false);
    boolean isAdUpdated = getIntent().getBooleanExtra("param_is_ad_updated", false);
    boolean hasPaidService = getIntent().getBooleanExtra("param_has_paid_service", false);

    // A missing extra, or one that is not an AdAction, falls back to CREATE_AD, so the target
    // always receives an action type.
    Serializable actionExtra = getIntent().getSerializableExtra("param_extra_action_type");
    AdAction actionType = actionExtra instanceof AdAction ? (AdAction) actionExtra : null;
    if (actionType == null) {
      actionType = AdAction.CREATE_AD;
    }

    Intent intent = new Intent(this, SellFasterActivity.class);
    intent.putExtra("param_extra_ad_id", adId);
    intent.putExtra("param_extra_is_new_ad", isNewAd);
    intent.putExtra("param_is_ad_updated", isAdUpdated);
    intent.putExtra("param_has_paid_service", hasPaidService);
    intent.putExtra("param_extra_action_type", actionType);

    startActivity(intent);
    finish();
  }

  /**
   * Sends one acknowledgement. The callback leaves the screen whatever the result, and only an OK
   * response is tracked. When several purchases are acknowledged, each callback calls
   * openSellFasterOrFinish. With a null client nothing is sent and the screen stays.
   */
  private void acknowledgePurchase(final AcknowledgePurchaseParams acknowledgePurchaseParams) {
    if (billingClient != null) {
      final AcknowledgePurchaseResponseListener listener =
          new AcknowledgePurchaseResponseListener() {
            @Override public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
              if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                getErrorDisplayer2().trackPurchaseAcknowledged(screenType);
              }
              openSellFasterOrFinish();
            }
          };

      billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
    }
  }

  /**
   * Acknowledges only purchases that are PURCHASED and not yet acknowledged; pending and already
   * acknowledged ones are skipped. If none qualify, no request is sent and the screen stays open.
   */
  private void acknowledgePurchases(List<Purchase> purchases) {
    for (Purchase purchase : purchases) {
      if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
          && !purchase.isAcknowledged()) {
        CommonUtilsKt.logDebug(this, "Subscription confirmed in google play !!!!!!!");
        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();
        acknowledgePurchase(acknowledgePurchaseParams);
      }
    }
  }

  /**
   * Presenter callback after the server has checked the purchase JSON sent by confirmSubscription.
   * On true, the tracking call is picked by variant family, with adId added for screens 3 and 4,
   * and then Play acknowledgement follows. On false the screen is left without acknowledging
   * anything.
   */
  @Override
  public void showCheckGooglePlaySubsc(boolean subscription) {
    if (subscription) {
      if (screenType == 1.1
          || screenType == 1.2
          || screenType == 1.3
          || screenType == 1.4
          || screenType == 1.5
          || screenType == 1.6
          || screenType == 1.7) {
        mPresenter.trackScreen1Subscribed(screenType);
      } else if (screenType == 2.1
          || screenType == 2.2
          || screenType == 2.3
          || screenType == 2.4
          || screenType == 2.5
          || screenType == 2.6
          || screenType == 2.7) {
        mPresenter.trackScreen2Subscribed(screenType);
      } else if (screenType == 3.1
          || screenType == 3.2
          || screenType == 3.3
          || screenType == 3.4
          || screenType == 3.5) {
        mPresenter.trackScreen3Subscribed(adId, screenType);
      } else if (screenType == 4.0) {
        mPresenter.trackScreen4Subscribed(adId, screenType);
      }
      CommonUtilsKt.logDebug(this, "Subscription confirmed in server !!!!!!!");

      // Passes the accumulated field, so every purchase stored by onPurchasesUpdated is
      // considered, not only the one this confirmation was about.
      acknowledgePurchases(purchases);
    } else {
      CommonUtilsKt.logDebug(this, "Subscription not confirmed in server !!!!!!!");
      openSellFasterOrFinish();
    }
  }

  /**
   * Play's callback for flows started by launchPurchaseFlow. Only purchases whose SKU list
   * contains skuId are kept and sent to the presenter, and each matching purchase makes its own
   * confirmSubscription call, which leads to its own showCheckGooglePlaySubsc.
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
        && purchases != null) {

      for (Purchase purchase : purchases) {
        if (purchase.getSkus().contains(skuId)) {
          this.purchases.add(purchase);
          // The original JSON is what the server-side check receives; nothing is acknowledged
          // until that check answers.
          mPresenter.confirmSubscription(purchase.getOriginalJson());
        }
      }
    } else {
      // User cancellation and other non-OK codes, as well as an OK result with a null list, are
      // logged, and the screen otherwise stays open for another attempt. Only screen 4.0 with
      // ITEM_ALREADY_OWNED leaves the screen.
      int code = billingResult.getResponseCode();
      CommonUtilsKt.logInfo(this, "Case of cancellation of subscription payment " + code);
      if (screenType == 4.0) {
        switch (code) {
          case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            openSellFasterOrFinish();
        }
      }
    }
  }

  /**
   * Both arguments are ignored: any presenter error ends the screen or forwards it to sell-faster.
   */
  @Override public void showError(boolean isDialogError, final String message) {
    openSellFasterOrFinish();
  }

  /**
   * Tracks the shown event, then stores the type before building anything, because
   * getRateAppDialog2, showScreen15Layout and the terms callback all read it. 1.5 has its own
   * layout; each other variant is the common screen 1 layout with one change.
   */
  private void showScreen1(final double screenType) {
    mPresenter.trackScreen1Shown(screenType);
    this.screenType = screenType;

    if (screenType == 1.1) {
      getRateAppDialog2();
    } else if (screenType == 1.2) {
      LinearLayout counterUserScreen1LinearLayout =
          (LinearLayout) findCachedViewById(ViewIds.counterUserScreen1LinearLayout);
      ViewExtensionsKt.invisible(counterUserScreen1LinearLayout, false);

      // The count comes from TimeSlotIndex and is inserted as text into
      // billing_screen_today_tried_users.
      int counter = TimeSlotIndex.Companion.getTimeSlot();
      TextView counterUserScreen1TextView =
          (TextView) findCachedViewById(ViewIds.counterUserScreen1TextView);
      counterUserScreen1TextView.setText(getString(R.string.billing_screen_today_tried_users,
          String.valueOf(counter)));

      getRateAppDialog2();
    } else if (screenType == 1.3) {
      // 1.3 swaps the standard close icon for its own. Its listener reads this.screenType when
      // tapped, which is 1.3 by then. getRateAppDialog2 still sets a listener on the hidden
      // standard icon.
      ImageView hideSpecialDeal =
          (ImageView) findCachedViewById(ViewIds.screen1CloseBillingScreenImageView);
      ViewExtensionsKt.hide(hideSpecialDeal);

      ImageView seenSpecialDeal =
          (ImageView) findCachedViewById(ViewIds.screen13CloseBillingScreenImageView);
      ViewExtensionsKt.invisible(seenSpecialDeal, false);

      ImageView screen13CloseBillingScreenImageView =
          (ImageView) findCachedViewById(ViewIds.screen13CloseBillingScreenImageView);
      screen13CloseBillingScreenImageView.setOnClickListener(v -> {
        getErrorDisplayer2().trackScreen1Closed(this.screenType);
        openSellFasterOrFinish();
      });

      getRateAppDialog2();
    } else if (screenType == 1.4) {
      // 1.4 hides the promo group and reveals the group for this variant before the common build.
      Group groupPromo = (Group) findCachedViewById(ViewIds.groupPromo);
      ViewExtensionsKt.hide(groupPromo);

      Group groupScreen14 = (Group) findCachedViewById(ViewIds.groupScreen14);
      ViewExtensionsKt.invisible(groupScreen14, false);

      getRateAppDialog2();
    } else if (screenType == 1.5) {
      showScreen15Layout();
    } else if (screenType == 1.6) {
      // The animation is attached after the common build and targets the same button that
      // getRateAppDialog2 wired.
      getRateAppDialog2();

      Button screen1TryPromoFreeButton =
          (Button) findCachedViewById(ViewIds.screen1TryPromoFreeButton);
      animateButtonColor(screen1TryPromoFreeButton);
    } else if (screenType == 1.7) {
      // 1.7 restyles the try button with the light background and black text; everything else is
      // the common build.
      Button screen1TryPromoFreeButton =
          (Button) findCachedViewById(ViewIds.screen1TryPromoFreeButton);
      screen1TryPromoFreeButton.setBackgroundResource(R.drawable.background_try_promo_free_button_light);
      screen1TryPromoFreeButton.setTextColor(ContextCompat.getColor(this, R.color.black));

      getRateAppDialog2();
    }
  }

  /**
   * Variant 1.5 layout; its tracking calls pass the literal 1.5 rather than the field.
   */
  private void showScreen15Layout() {
    setScreen15Prices();
    updatePriceLabels();
    View screenTypeOneSub5 = findCachedViewById(ViewIds.screenTypeOneSub5);
    ViewExtensionsKt.invisible(screenTypeOneSub5, false);

    Button screen1TryPromoFreeButton =
        (Button) findCachedViewById(ViewIds.screen1TryPromoFree15Button);
    screen1TryPromoFreeButton.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen1TryClicked(1.5);
      launchPurchaseFlow(skuId);
    });

    ImageView screen1CloseBillingScreenImageView =
        (ImageView) findCachedViewById(ViewIds.screen1CloseBillingScreen15ImageView);
    screen1CloseBillingScreenImageView.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen1Closed(1.5);
      openSellFasterOrFinish();
    });
  }

  /**
   * Called by every layout builder. It first asks the presenter for the terms pages, which arrive
   * through showConfirmTermsBlock, then writes the trial and price line into the current variant's
   * condition view. Without skuId, or without a details entry for it, the screen is left through
   * openSellFasterOrFinish after the terms request has already gone out.
   */
  private void updatePriceLabels() {
    mPresenter.loadTerms();
    if (skuId != null) {
      SkuDetails skuDetails = skuDetailsMap.get(skuId);
      if (skuDetails != null) {
        // Trial days come from the free-trial period via getTrialDays and are turned into a string
        // for the format argument.
        String trialPeriod =
            String.valueOf(PeriodUtils.instance.getTrialDays(skuDetails.getFreeTrialPeriod()));
        String price = PeriodUtils.instance.normalizePrice(skuDetails.getPrice());
        String period = PeriodUtils.instance.normalizePeriod(skuDetails.getSubscriptionPeriod());

        TextView conditionTextView;
        if (screenType == 1.1
            || screenType == 1.2
            || screenType == 1.3
            || screenType == 1.4
            || screenType == 1.6
            || screenType == 1.7) {
          conditionTextView = (TextView) findCachedViewById(ViewIds.screen1BillingConditionTextView);
        } else if (screenType == 1.5) {
          conditionTextView =
              (TextView) findCachedViewById(ViewIds.screen1BillingCondition15TextView);
        } else if (screenType == 2.1
            || screenType == 2.3
            || screenType == 2.4
            || screenType == 2.6
            || screenType == 2.7) {
          conditionTextView = (TextView) findCachedViewById(ViewIds.screen2BillingConditionTextView);
        } else if (screenType == 2.2 || screenType == 2.5) {
          conditionTextView =
              (TextView) findCachedViewById(ViewIds.screen2BillingCondition22TextView);
        } else if (screenType == 3.1
            || screenType == 3.2
            || screenType == 3.3
            || screenType == 3.4
            || screenType == 3.5) {
          // Screen 3 also fills the contacts line, with the "x5" substring in bold, before
          // choosing its condition view.
          TextView getMoreContactTextView =
              (TextView) findCachedViewById(ViewIds.getMoreContactTextView);
          String contactsFromBuyers = getString(R.string.billing_screen_get_contacts_from_buyers);
          getMoreContactTextView.setText(
              SpannableTextHelper.INSTANCE.boldSubstring(contactsFromBuyers, "x5"));

          conditionTextView = (TextView) findCachedViewById(ViewIds.screen3FreeTrialPeriodTextView);
        } else if (screenType == 4.0) {
          conditionTextView = (TextView) findCachedViewById(ViewIds.screen4FreeTrialPeriodTextView);
        } else {
          // An unknown type returns without writing anything and without leaving the screen.
          return;
        }

        // With a normalized period of "1W" the line is billing_screen_free_trial_period(trial
        // days) followed by billing_screen_free_subscription_price(price); any other period uses
        // the _month string. The two formatted strings are joined directly, so any space between
        // them must come from the resources.
        String subscriptionPrice;
        if ("1W".equals(period)) {
          subscriptionPrice = getString(R.string.billing_screen_free_subscription_price, price);
        } else {
          subscriptionPrice =
              getString(R.string.billing_screen_free_subscription_price_month, price);
        }
        conditionTextView.setText(
            getString(R.string.billing_screen_free_trial_period, trialPeriod) + subscriptionPrice);
        return;
      }
    }
    openSellFasterOrFinish();
  }

  /**
   * Same pattern as showScreen1 for family 2: track, store the type, then apply variant tweaks
   * around applyActivityLabel or, for 2.2 and 2.5, showScreen22Layout.
   */
  private void showScreen2(final double screenType) {
    mPresenter.trackScreen2Shown(screenType);
    this.screenType = screenType;

    if (screenType == 2.1) {
      applyActivityLabel();
    } else if (screenType == 2.2) {
      // 2.2 reveals the two saving texts on top of the sub layout.
      TextView savingStartTextView = (TextView) findCachedViewById(ViewIds.savingStartTextView);
      ViewExtensionsKt.invisible(savingStartTextView, false);

      TextView savingEndTextView = (TextView) findCachedViewById(ViewIds.savingEndTextView);
      ViewExtensionsKt.invisible(savingEndTextView, false);

      showScreen22Layout();
    } else if (screenType == 2.3) {
      // 2.3 swaps in its own close icon; its tracking passes the literal 2.3.
      ImageView screen2CloseBillingScreenImageView =
          (ImageView) findCachedViewById(ViewIds.screen2CloseBillingScreenImageView);
      ViewExtensionsKt.hide(screen2CloseBillingScreenImageView);

      ImageView screen2CloseBillingScreen23ImageView =
          (ImageView) findCachedViewById(ViewIds.screen2CloseBillingScreen23ImageView);
      ViewExtensionsKt.invisible(screen2CloseBillingScreen23ImageView, false);

      ImageView screen2CloseBillingScreenImageView2 =
          (ImageView) findCachedViewById(ViewIds.screen2CloseBillingScreen23ImageView);
      screen2CloseBillingScreenImageView2.setOnClickListener(v -> {
        getErrorDisplayer2().trackScreen2Closed(2.3);
        openSellFasterOrFinish();
      });

      applyActivityLabel();
    } else if (screenType == 2.4) {
      // 2.4 reveals the counter view and writes the TimeSlotIndex value into it; both lookups
      // return the same cached view.
      TextView counterUserScreen2TextView =
          (TextView) findCachedViewById(ViewIds.counterUserScreen2TextView);
      ViewExtensionsKt.invisible(counterUserScreen2TextView, false);

      int counter = TimeSlotIndex.Companion.getTimeSlot();
      TextView counterUserScreen2Label =
          (TextView) findCachedViewById(ViewIds.counterUserScreen2TextView);
      counterUserScreen2Label.setText(getString(R.string.billing_screen_today_tried,
          String.valueOf(counter)));

      applyActivityLabel();
    } else if (screenType == 2.5) {
      // 2.5 differs from 2.2 only in the popular label.
      TextView popularTextView = (TextView) findCachedViewById(ViewIds.popularTextView);
      ViewExtensionsKt.invisible(popularTextView, false);

      showScreen22Layout();
    } else if (screenType == 2.6) {
      // 2.6 animates the try button after the common build wired it.
      applyActivityLabel();

      Button screen2TryPromoFreeButton =
          (Button) findCachedViewById(ViewIds.screen2TryPromoFreeButton);
      animateButtonColor(screen2TryPromoFreeButton);
    } else if (screenType == 2.7) {
      applyActivityLabel();

      Button screen2TryPromoFreeButton =
          (Button) findCachedViewById(ViewIds.screen2TryPromoFreeButton);
      screen2TryPromoFreeButton.setBackgroundResource(R.drawable.background_try_promo_free_button_light);
      screen2TryPromoFreeButton.setTextColor(ContextCompat.getColor(this, R.color.black));
    }
  }

  /**
   * Family 3 variants. Every branch ends in showScreen3Layout, which also requests the ad's
   * services. Tracking includes the adId taken from the intent.
   */
  private void showScreen3(final double screenType) {
    mPresenter.trackScreen3Shown(adId, screenType);
    this.screenType = screenType;

    if (screenType == 3.1) {
      showScreen3Layout();
    } else if (screenType == 3.2) {
      // 3.2 restyles the try button and the recommended label in black.
      Button screen3TryFreeButton = (Button) findCachedViewById(ViewIds.screen3TryFreeButton);
      screen3TryFreeButton.setBackgroundResource(R.drawable.background_try_promo_free_button_light);
      screen3TryFreeButton.setTextColor(ContextCompat.getColor(this, R.color.black));

      TextView recommendedTextView = (TextView) findCachedViewById(ViewIds.recommendedTextView);
      recommendedTextView.setTextColor(ContextCompat.getColor(this, R.color.black));

      showScreen3Layout();
    } else if (screenType == 3.3) {
      // 3.3 removes the try button and the recommended label and reveals the hop-up/highlights
      // group. Tapping its text buys the screen's own SKU and is tracked as 3.3.
      Group screen3HopUpHighlights33Group =
          (Group) findCachedViewById(ViewIds.screen3HopUpHighlights33Group);
      ViewExtensionsKt.invisible(screen3HopUpHighlights33Group, false);

      Button screen3TryFreeButton = (Button) findCachedViewById(ViewIds.screen3TryFreeButton);
      ViewExtensionsKt.hide(screen3TryFreeButton);

      TextView recommendedTextView = (TextView) findCachedViewById(ViewIds.recommendedTextView);
      ViewExtensionsKt.hide(recommendedTextView);

      TextView screen3HopUpHighlights33TextView =
          (TextView) findCachedViewById(ViewIds.screen3HopUpHighlights33TextView);
      screen3HopUpHighlights33TextView.setOnClickListener(v -> {
        getErrorDisplayer2().trackScreen3TryClicked(adId, 3.3);
        launchPurchaseFlow(skuId);
      });

      showScreen3Layout();
    } else if (screenType == 3.4) {
      // 3.4 shows the user counter and replaces the recommended label with its alternative.
      LinearLayout counterUserScreen3LinearLayout =
          (LinearLayout) findCachedViewById(ViewIds.counterUserScreen3LinearLayout);
      ViewExtensionsKt.invisible(counterUserScreen3LinearLayout, false);

      int counter = TimeSlotIndex.Companion.getTimeSlot();
      TextView counterUserScreen3TextView =
          (TextView) findCachedViewById(ViewIds.counterUserScreen3TextView);
      counterUserScreen3TextView.setText(getString(R.string.billing_screen_today_tried_users,
          String.valueOf(counter)));

      TextView recommendedTextView = (TextView) findCachedViewById(ViewIds.recommendedTextView);
      ViewExtensionsKt.hide(recommendedTextView);

      TextView recommended4TextView = (TextView) findCachedViewById(ViewIds.recommended4TextView);
      ViewExtensionsKt.invisible(recommended4TextView, false);

      showScreen3Layout();
    } else if (screenType == 3.5) {
      // 3.5 hides the standard close icon, the title and the promo image and reveals the 3.5 set.
      // showScreen3Layout still sets a listener on the hidden standard close icon.
      ImageView screen3CloseBillingScreenImageView =
          (ImageView) findCachedViewById(ViewIds.screen3CloseBillingScreenImageView);
      ViewExtensionsKt.hide(screen3CloseBillingScreenImageView);

      TextView titlePremiumScreen3TextView =
          (TextView) findCachedViewById(ViewIds.titlePremiumScreen3TextView);
      ViewExtensionsKt.hide(titlePremiumScreen3TextView);

      ImageView screen3CloseBillingScreen35ImageView =
          (ImageView) findCachedViewById(ViewIds.screen3CloseBillingScreen35ImageView);
      ViewExtensionsKt.invisible(screen3CloseBillingScreen35ImageView, false);

      TextView screen3PremiumTextView =
          (TextView) findCachedViewById(ViewIds.screen3PremiumTextView);
      ViewExtensionsKt.invisible(screen3PremiumTextView, false);

      ImageView screen3SpecialPromo35ImageView =
          (ImageView) findCachedViewById(ViewIds.screen3SpecialPromo35ImageView);
      ViewExtensionsKt.invisible(screen3SpecialPromo35ImageView, false);

      ImageView screen3SpecialPromoImageView =
          (ImageView) findCachedViewById(ViewIds.screen3SpecialPromoImageView);
      ViewExtensionsKt.hide(screen3SpecialPromoImageView);

      ImageView screen3CloseBillingScreen35ImageView2 =
          (ImageView) findCachedViewById(ViewIds.screen3CloseBillingScreen35ImageView);
      screen3CloseBillingScreen35ImageView2.setOnClickListener(v -> {
        getErrorDisplayer2().trackScreen3Closed(adId, 3.5);
        openSellFasterOrFinish();
      });

      showScreen3Layout();
    }
  }

  /**
   * Screen 4 is the variant used for deeplinks and has no sub-variants. Unlike the other families,
   * updatePriceLabels runs here directly, before the layout is revealed.
   */
  private void showScreen4(final double screenType) {
    mPresenter.trackScreen4Shown(adId, screenType);
    this.screenType = screenType;
    updatePriceLabels();

    View screenTypeFour = findCachedViewById(ViewIds.screenTypeFour);
    ViewExtensionsKt.invisible(screenTypeFour, false);

    Button screen4TryFreeButton = (Button) findCachedViewById(ViewIds.screen4TryFreeButton);
    // existingProfile is read on tap, so a login completed in the meantime, reported through
    // onActivityResult, sends the next tap to purchase.
    screen4TryFreeButton.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen4TryClicked(adId, this.screenType);
      if (existingProfile) {
        launchPurchaseFlow(skuId);
      } else {
        openAuthScreen(false);
      }
    });

    ImageView screen4CloseBillingScreenImageView =
        (ImageView) findCachedViewById(ViewIds.screen4CloseBillingScreenImageView);
    screen4CloseBillingScreenImageView.setOnClickListener(v -> {
      getErrorDisplayer2().trackScreen4Closed(adId, this.screenType);
      openSellFasterOrFinish();
    });
  }

  /**
   * BillingView entry point; onPricesReady also calls it directly with 4.0 for deeplinks.
   */
  @Override public void showTypeScreen(final double screenType) {
    showScreen(screenType);
  }

  /**
   * Dispatches by family, and the family methods branch again on the exact value. A value outside
   * all lists, such as 1.8 or 0.0, finishes the activity without showing a screen.
   */
  private void showScreen(final double screenType) {
    if (screenType == 1.1
        || screenType == 1.2
        || screenType == 1.3
        || screenType == 1.4
        || screenType == 1.5
        || screenType == 1.6
        || screenType == 1.7) {
      showScreen1(screenType);
    } else if (screenType == 2.1
        || screenType == 2.2
        || screenType == 2.3
        || screenType == 2.4
        || screenType == 2.5
        || screenType == 2.6
        || screenType == 2.7) {
      showScreen2(screenType);
    } else if (screenType == 3.1
        || screenType == 3.2
        || screenType == 3.3
        || screenType == 3.4
        || screenType == 3.5) {
      showScreen3(screenType);
    } else if (screenType == 4.0) {
      showScreen4(screenType);
    } else {
      finish();
    }
  }

  /**
   * Opens the details page for a tapped terms link. This activity is not finished, so going back
   * returns to the billing screen.
   */
  @Override public void goToSettingsScreen(final PageModel pageModel) {
    Intent intent = new Intent(this, SettingsPageDetailsActivity.class);
    intent.putExtra("extra_page_small_info", pageModel);
    startActivity(intent);
  }

  @Override public void onBackPressed() {
    // Back navigation is disabled on the billing screen
  }

  /**
   * Reads the launch extras. The presenter is notified first, so mPresenter must already be
   * assigned. Missing extras give a null SKU, false flags and ad id 0.
   */
  private void readIntentExtras() {
    mPresenter.onViewCreated();
    skuId = getIntent().getStringExtra("extra_sku_id_type");
    existingProfile = getIntent().getBooleanExtra("extra_is_exist_profile", false);
    Intent intent = getIntent();
    this.adId = intent != null ? intent.getLongExtra("param_extra_ad_id", 0L) : 0L;
    fromDeeplink = getIntent().getBooleanExtra("from_deeplink", false);

    // Only a non-null SKU enters the query list; with none, fetchPurchases ends the screen.
    if (skuId != null) {
      skuIds.add(skuId);
    }
  }

  /**
   * The Play Billing API used here requires enablePendingPurchases before build(). Registering the
   * activity as listener sends every purchase update to onPurchasesUpdated.
   */
  private void setUpBillingClient() {
    BillingClient.Builder builder = BillingClient.newBuilder(this);
    builder.enablePendingPurchases();
    builder.setListener(this);
    billingClient = builder.build();
  }

  private void loadAdInfo() {
    mPresenter.loadServices(adId);
  }

  /**
   * Presenter callback for loadServices. The rows exist only in the screen 3 layout, so every
   * other type ignores the list.
   */
  @Override public void setListService(List<ServiceModel> serviceList) {
    if (screenType == 3.1
        || screenType == 3.2
        || screenType == 3.3
        || screenType == 3.4
        || screenType == 3.5) {
      showServices(serviceList);
    }
  }

  /**
   * Matches services by display name against two string resources, so a service appears only if
   * its name equals the localized text exactly. Unmatched or null-named services are skipped. 3.3
   * fills compact text rows; the other screen 3 variants reveal a group with a button and a
   * duration hint.
   */
  private void showServices(List<ServiceModel> serviceList) {
    for (ServiceModel service : serviceList) {
      String name = service.getName();
      if (name != null) {

        if (name.equals(getString(R.string.billing_screen_hop_up_with_value))) {

          if (screenType == 3.3) {
            TextView screen3HopUp33Label =
                (TextView) findCachedViewById(ViewIds.screen3HopUp33TextView);
            ViewExtensionsKt.invisible(screen3HopUp33Label, false);

            // The cost is turned into text with String.valueOf, so its format follows the cost's
            // type; the ₦ branch also covers every build where the first flavor check is false.
            if (BuildFlavorKt.isSwapixPlFlavor()) {
              screen3HopUp33Label.setText(
                  name + " -    " + getString(R.string.filter_price_format,
                      String.valueOf(service.getCost())));
            } else {
              String price = String.valueOf(service.getCost());
              screen3HopUp33Label.setText(name + " -    ₦ " + price);
            }

            TextView screen3HopUp33TextView =
                (TextView) findCachedViewById(ViewIds.screen3HopUp33TextView);
            // Tapping this row buys the service's own SKU, which launchPurchaseFlow finds only if
            // it matches the queried skuId.
            screen3HopUp33TextView.setOnClickListener(new TrialClickListener(service, this));
          } else {
            Group groupHopUp = (Group) findCachedViewById(ViewIds.hopUpGroup);
            ViewExtensionsKt.invisible(groupHopUp, false);

            if (BuildFlavorKt.isSwapixPlFlavor()) {
              Button screen3HopUpButton = (Button) findCachedViewById(ViewIds.screen3hopUpButton);
              screen3HopUpButton.setText(name
                  + " - "
                  + getString(R.string.filter_price_format,
                  String.valueOf(service.getCost())));
            } else {
              String price = String.valueOf(service.getCost());
              Button screen3HopUpButton = (Button) findCachedViewById(ViewIds.screen3hopUpButton);
              screen3HopUpButton.setText(name + " - ₦ " + price);
            }

            Button screen3HopUpButton = (Button) findCachedViewById(ViewIds.screen3hopUpButton);
            // The listener tracks with the current screenType and buys the service's SKU.
            screen3HopUpButton.setOnClickListener(new PlanClickListener(service, this));

            TextView screenHopUpTextView =
                (TextView) findCachedViewById(ViewIds.screen3hopUpTextView);
            // The hint's only argument is the service duration.
            screenHopUpTextView.setText(getString(R.string.billing_screen_hop_up_with_value_hint,
                String.valueOf(service.getDuration())));
          }
        }

        // A separate if rather than else: a name matching both resources would fill both rows.
        if (name.equals(getString(R.string.billing_screen_highlights_with_value))) {

          if (screenType == 3.3) {
            TextView screen3Highlights33Label =
                (TextView) findCachedViewById(ViewIds.screen3Highlights33TextView);
            ViewExtensionsKt.invisible(screen3Highlights33Label, false);

            if (BuildFlavorKt.isSwapixPlFlavor()) {
              screen3Highlights33Label.setText(
                  name + " -   " + getString(R.string.filter_price_format,
                      String.valueOf(service.getCost())));
            } else {
              String price = String.valueOf(service.getCost());
              screen3Highlights33Label.setText(name + " -   ₦ " + price);
            }
            TextView screen3Highlights33TextView =
                (TextView) findCachedViewById(ViewIds.screen3Highlights33TextView);
            // The highlights row in 3.3 behaves like the hop-up row: it is tracked as 3.3 and buys
            // the service's SKU.
            screen3Highlights33TextView.setOnClickListener(
                new PlanWithPriceClickListener(service, this));
          } else {
            Group groupHighlights = (Group) findCachedViewById(ViewIds.highlightsGroup);
            ViewExtensionsKt.invisible(groupHighlights, false);

            if (BuildFlavorKt.isSwapixPlFlavor()) {
              Button screen3HighlightsButton =
                  (Button) findCachedViewById(ViewIds.screen3HighlightsButton);
              screen3HighlightsButton.setText(name + " - " + getString(R.string.filter_price_format,
                  String.valueOf(service.getCost())));
            } else {
              String price = String.valueOf(service.getCost());
              Button screen3HighlightsButton =
                  (Button) findCachedViewById(ViewIds.screen3HighlightsButton);
              screen3HighlightsButton.setText(name + " - ₦ " + price);
            }
            Button screen3HighlightsButton =
                (Button) findCachedViewById(ViewIds.screen3HighlightsButton);
            // Same wiring as the hop-up button, with the current screenType tracked.
            screen3HighlightsButton.setOnClickListener(new HighlightsClickListener(service, this));

            TextView screen3HighlightsTextView =
                (TextView) findCachedViewById(ViewIds.screen3HighlightsTextView);
            screen3HighlightsTextView.setText(getString(R.string.billing_screen_highlights_with_value_hint,
                String.valueOf(service.getDuration())));
          }
        }
      }
    }
  }

  /**
   * Toggles the progress block; onPricesReady turns it off once SKU details have arrived.
   */
  @Override public void showLoading(final boolean enable) {
    if (enable) {
      View progressBlock = findCachedViewById(ViewIds.billingProgressBlock);
      ViewExtensionsKt.invisible(progressBlock, false);
    } else {
      View progressBlock = findCachedViewById(ViewIds.billingProgressBlock);
      ViewExtensionsKt.hide(progressBlock);
    }
  }

  /**
   * Each of these setters puts the built terms text into one variant's view. LinkMovementMethod is
   * what lets the ClickableSpan parts receive taps.
   */
  private void setScreen1PrivacyPolicyLink(CharSequence text) {
    TextView textViewPrivacyPolicyScreen1 =
        (TextView) findCachedViewById(ViewIds.screen1TermsConditionTextView);
    textViewPrivacyPolicyScreen1.setText(text);
    textViewPrivacyPolicyScreen1.setMovementMethod(LinkMovementMethod.getInstance());
    ViewExtensionsKt.invisible(textViewPrivacyPolicyScreen1, false);
  }

  private void setScreen15PrivacyPolicyLink(CharSequence link) {
    TextView textViewPrivacyPolicyScreen15 =
        (TextView) findCachedViewById(ViewIds.screen1TermsCondition15TextView);
    textViewPrivacyPolicyScreen15.setText(link);
    textViewPrivacyPolicyScreen15.setMovementMethod(LinkMovementMethod.getInstance());
    ViewExtensionsKt.invisible(textViewPrivacyPolicyScreen15, false);
  }

  private void setScreen2PrivacyPolicyLink(CharSequence text) {
    TextView textViewPrivacyPolicyScreen2 =
        (TextView) findCachedViewById(ViewIds.screen2TermsConditionTextView);
    textViewPrivacyPolicyScreen2.setText(text);
    textViewPrivacyPolicyScreen2.setMovementMethod(LinkMovementMethod.getInstance());
    ViewExtensionsKt.invisible(textViewPrivacyPolicyScreen2, false);
  }

  private void setScreen22PrivacyPolicyLink(CharSequence text) {
    TextView textViewPrivacyPolicyScreen22 =
        (TextView) findCachedViewById(ViewIds.screen2TermsCondition22TextView);
    textViewPrivacyPolicyScreen22.setText(text);
    textViewPrivacyPolicyScreen22.setMovementMethod(LinkMovementMethod.getInstance());
    ViewExtensionsKt.invisible(textViewPrivacyPolicyScreen22, false);
  }

  private void setScreen3PrivacyPolicyLink(CharSequence text) {
    TextView textViewPrivacyPolicyScreen3 =
        (TextView) findCachedViewById(ViewIds.screen3TermsConditionTextView);
    textViewPrivacyPolicyScreen3.setText(text);
    textViewPrivacyPolicyScreen3.setMovementMethod(LinkMovementMethod.getInstance());
    ViewExtensionsKt.invisible(textViewPrivacyPolicyScreen3, false);
  }

  private void setScreen4PrivacyPolicyLink(CharSequence text) {
    TextView textViewPrivacyPolicyScreen4 =
        (TextView) findCachedViewById(ViewIds.screen4TermsConditionTextView);
    textViewPrivacyPolicyScreen4.setText(text);
    textViewPrivacyPolicyScreen4.setMovementMethod(LinkMovementMethod.getInstance());
    ViewExtensionsKt.invisible(textViewPrivacyPolicyScreen4, false);
  }

  /**
   * Sends the text to the current variant's terms view, using the same grouping as
   * updatePriceLabels; for an unknown type the text is dropped.
   */
  private void setTermsCondition(CharSequence text) {
    if (screenType == 1.1
        || screenType == 1.2
        || screenType == 1.3
        || screenType == 1.4
        || screenType == 1.6
        || screenType == 1.7) {
      setScreen1PrivacyPolicyLink(text);
    } else if (screenType == 1.5) {
      setScreen15PrivacyPolicyLink(text);
    } else if (screenType == 2.1
        || screenType == 2.3
        || screenType == 2.4
        || screenType == 2.6
        || screenType == 2.7) {
      setScreen2PrivacyPolicyLink(text);
    } else if (screenType == 2.2 || screenType == 2.5) {
      setScreen22PrivacyPolicyLink(text);
    } else if (screenType == 3.1
        || screenType == 3.2
        || screenType == 3.3
        || screenType == 3.4
        || screenType == 3.5) {
      setScreen3PrivacyPolicyLink(text);
    } else if (screenType == 4.0) {
      setScreen4PrivacyPolicyLink(text);
    }
  }

  /**
   * Mirror of setTermsCondition, used when the presenter returns no pages.
   */
  private void hideTermsCondition() {
    if (screenType == 1.1
        || screenType == 1.2
        || screenType == 1.3
        || screenType == 1.4
        || screenType == 1.6
        || screenType == 1.7) {
      TextView textViewTermsConditionScreen1 =
          (TextView) findCachedViewById(ViewIds.screen1TermsConditionTextView);
      ViewExtensionsKt.hide(textViewTermsConditionScreen1);
    } else if (screenType == 1.5) {
      TextView textViewTermsConditionScreen15 =
          (TextView) findCachedViewById(ViewIds.screen1TermsCondition15TextView);
      ViewExtensionsKt.hide(textViewTermsConditionScreen15);
    } else if (screenType == 2.2 || screenType == 2.5) {
      TextView textViewTermsConditionScreen2 =
          (TextView) findCachedViewById(ViewIds.screen2TermsCondition22TextView);
      ViewExtensionsKt.hide(textViewTermsConditionScreen2);
    } else if (screenType == 2.1
        || screenType == 2.3
        || screenType == 2.4
        || screenType == 2.6
        || screenType == 2.7) {
      TextView textViewTermsConditionScreen2 =
          (TextView) findCachedViewById(ViewIds.screen2TermsConditionTextView);
      ViewExtensionsKt.hide(textViewTermsConditionScreen2);
    } else if (screenType == 3.1
        || screenType == 3.2
        || screenType == 3.3
        || screenType == 3.4
        || screenType == 3.5) {
      TextView textViewTermsConditionScreen3 =
          (TextView) findCachedViewById(ViewIds.screen3TermsConditionTextView);
      ViewExtensionsKt.hide(textViewTermsConditionScreen3);
    } else if (screenType == 4.0) {
      TextView textViewTermsConditionScreen4 =
          (TextView) findCachedViewById(ViewIds.screen4TermsConditionTextView);
      ViewExtensionsKt.hide(textViewTermsConditionScreen4);
    }
  }

  /**
   * Presenter callback for loadTerms. It builds one CharSequence: the screen 3 or general prefix,
   * then each named page underlined, colored and clickable. For pages A and B the result is prefix
   * + " A" + ", B". Ref.ObjectRef is a mutable holder for the growing text.
   */
  @Override public void showConfirmTermsBlock(List<PageModel> settingsList) {
    if (settingsList.isEmpty()) {
      hideTermsCondition();
    } else {
      Ref.ObjectRef<CharSequence> resultText = new Ref.ObjectRef<>();
      String clickingTryPromoFreePrefix;
      if (screenType == 3.1
          || screenType == 3.2
          || screenType == 3.3
          || screenType == 3.4
          || screenType == 3.5) {
        clickingTryPromoFreePrefix =
            getString(R.string.billing_screen_clicking_try_promo_free_screen_3);
        resultText.element = clickingTryPromoFreePrefix;
      } else {
        clickingTryPromoFreePrefix = getString(R.string.billing_screen_clicking_try_promo_free);
        resultText.element = clickingTryPromoFreePrefix;
      }

      int index = 0;
      for (PageModel itemModel : settingsList) {
        // i counts every list entry, including those skipped for empty names, so the separator
        // depends on list position: if the first page has no name, the second still gets ", ".
        int i = index++;

        CharSequence text = itemModel.getName();

        if (text == null || text.length() == 0) continue;
        SpannableString spannableString = new SpannableString(itemModel.getName());

        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers the whole name and opens that page's details through goToSettingsScreen.
        spannableString.setSpan(
            new PageLinkSpan(itemModel, this, resultText),
            0,
            spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Screen 4 colors the links with billing_text_condition; every other variant uses
        // sub_title_color.
        if (screenType == 4.0) {
          spannableString.setSpan(new ForegroundColorSpan(
              ContextCompat.getColor(this, R.color.billing_text_condition)), 0,
              spannableString.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
          spannableString.setSpan(new ForegroundColorSpan(
              ContextCompat.getColor(this, R.color.sub_title_color)), 0,
              spannableString.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // TextUtils.concat keeps the spans of each part, which joining them as Strings would drop.
        resultText.element = TextUtils.concat(resultText.element,
            i > 0 ? ", " : " ",
            spannableString);
      }

      setTermsCondition(resultText.element);
    }
  }

  /**
   * Caches findViewById results by id, so repeated lookups in the screen builders are map hits for
   * the life of this activity instance. A null result is stored too, but because get then returns
   * null, that id is looked up again on every call.
   */
  public View findCachedViewById(int viewId) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(viewId);
    if (view == null) {
      view = findViewById(viewId);
      _$_findViewCache.put(viewId, view);
    }
    return view;
  }

  /**
   * Hop-up button on screens 3.1, 3.2, 3.4 and 3.5: tracks the click with the activity's current
   * type and buys the service's SKU. The nested listeners are static and hold the activity
   * explicitly.
   */
  private static final class PlanClickListener implements View.OnClickListener {

    private final ServiceModel service;

    private final GooglePlayBillingActivity activity;

    PlanClickListener(ServiceModel service, GooglePlayBillingActivity activity) {
      this.service = service;
      this.activity = activity;
    }

    @Override public void onClick(View v) {
      activity.getErrorDisplayer2().trackScreen3TryClicked(activity.adId, activity.screenType);
      activity.launchPurchaseFlow(service.getSkuId());
    }
  }

  /**
   * 3.3 hop-up row: tracks with the fixed value 3.3 and buys the service's SKU.
   */
  private static final class TrialClickListener implements View.OnClickListener {

    private final ServiceModel service;

    private final GooglePlayBillingActivity activity;

    TrialClickListener(ServiceModel service, GooglePlayBillingActivity activity) {
      this.service = service;
      this.activity = activity;
    }

    @Override public void onClick(View v) {
      activity.getErrorDisplayer2().trackScreen3TryClicked(activity.adId, 3.3);
      activity.launchPurchaseFlow(service.getSkuId());
    }
  }

  /**
   * 3.3 highlights row; same behavior as TrialClickListener.
   */
  private static final class PlanWithPriceClickListener implements View.OnClickListener {

    private final ServiceModel service;

    private final GooglePlayBillingActivity activity;

    PlanWithPriceClickListener(ServiceModel service, GooglePlayBillingActivity activity) {
      this.service = service;
      this.activity = activity;
    }

    @Override public void onClick(View v) {
      activity.getErrorDisplayer2().trackScreen3TryClicked(activity.adId, 3.3);
      activity.launchPurchaseFlow(service.getSkuId());
    }
  }

  /**
   * Highlights button for the screen 3 variants other than 3.3; same behavior as
   * PlanClickListener.
   */
  private static final class HighlightsClickListener implements View.OnClickListener {

    private final ServiceModel service;

    private final GooglePlayBillingActivity activity;

    HighlightsClickListener(ServiceModel service, GooglePlayBillingActivity activity) {
      this.service = service;
      this.activity = activity;
    }

    @Override public void onClick(View v) {
      activity.getErrorDisplayer2().trackScreen3TryClicked(activity.adId, activity.screenType);
      activity.launchPurchaseFlow(service.getSkuId());
    }
  }

  /**
   * Opens the login screen; a RESULT_OK from it marks the profile as existing (onActivityResult).
   */
  private void openAuthScreen(boolean shouldGoToMain) {
    ActivityExtensionsKt.goToLoginActivity(this, shouldGoToMain);
  }

  /** The ad id, for the service click listeners outside this class. */
  static long getAdId(GooglePlayBillingActivity activity) {
    return activity.adId;
  }

  /** The shown screen type, for the click listeners and spans outside this class. */
  static double getScreenType(GooglePlayBillingActivity activity) {
    return activity.screenType;
  }

  /** A service row was chosen: the purchase of this screen's subscription starts. */
  static void onSellerFlowRequested(GooglePlayBillingActivity activity) {
    activity.launchPurchaseFlow(activity.skuId);
  }

  /**
   * Returns mPresenter; the click handlers use it for tracking.
   */
  public final BillingPresenter getErrorDisplayer2() {
    return mPresenter;
  }

  /**
   * Builds a presenter from the app component with a new BillingModule on each call; it neither
   * reads nor assigns mPresenter.
   */
  public final BillingPresenter getProgressDialog2() {
    return AdvertisementPlatformApp.Companion
        .getAppComponent()
        .plus(new BillingModule())
        .presenter();
  }

  /**
   * Clickable part of the terms text for one page, created per named entry in
   * showConfirmTermsBlock.
   */
  private static final class PageLinkSpan extends ClickableSpan {

    private final PageModel page;

    private final GooglePlayBillingActivity activity;

    private final Ref.ObjectRef<CharSequence> resultText;

    PageLinkSpan(PageModel page, GooglePlayBillingActivity activity,
        Ref.ObjectRef<CharSequence> resultText) {
      this.page = page;
      this.activity = activity;
      this.resultText = resultText;
    }

    /**
     * Opens the details screen for the page this span was built with.
     */
    @Override public void onClick(View view) {
      activity.goToSettingsScreen(page);
    }
  }
}
