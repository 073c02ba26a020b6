package com.telvovik.ipivi.ui.billing;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.PageModel;

/**
 * Actions forwarded from the billing screen. Most take a service id, a price, or both. Prices are
 * plain doubles, so amounts such as 3.3 are binary approximations, not exact decimals.
 */
public abstract class BillingPresenter extends BasePresenter<BillingView> {

    public abstract void selectTrialPrice(double trialPrice);

    public abstract void selectServiceById(long serviceId);

    public abstract void selectServiceWithPrice(long serviceId, double price);

    public abstract void selectPageWithPrice(PageModel pageModel, double price);

    public abstract void onPromoCodeEntered(String promoCode);

    public abstract void selectPlanPrice(double planPrice);

    /**
     * The parameter named promoCode is a double, not a String. It is unlike onPromoCodeEntered.
     */
    public abstract void applyServiceDiscount(long serviceId, double promoCode);

    public abstract void selectRenewalPrice(double periodicalRenewalPrice);

    public abstract void applyPlanToService(long serviceId, double price);

    public abstract void selectOneTimePrice(double oneTimePrice);

    public abstract void purchaseService(long serviceId, double price);

    public abstract void selectBundlePrice(double bundlePrice);

    public abstract void selectBundleForService(long serviceId, double price);

    public abstract void selectAddonPrice(double addonPrice);

    public abstract void selectAddonForService(long serviceId, double price);

    public abstract void selectUpgradePrice(double upgradePrice);

    public abstract void selectUpgradeForService(long serviceId, double price);

    public abstract void selectDowngradePrice(double downgradePrice);

    public abstract void selectDowngradeForService(long serviceId, double price);

    public abstract void selectCustomPrice(double customPrice);

    public abstract void selectCustomForService(long serviceId, double price);

    public abstract void onBackPressed();

    public abstract void confirmServicePurchase(long selectedServiceId, double selectedPriceAmount);

    /**
     * Lifecycle hooks with no arguments. Subclasses decide what each one does.
     */
    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStart();

    public abstract void onStop();

    // The screen's events under the names GooglePlayBillingActivity calls; each is handed to the
    // method above that sends its event or loads its data. Screen 1 is the lister family (1.x),
    // 2 the surfer family (2.x), 3 the services family (3.x) and 4 the ad screen (4.0).

    /** The progress block shows until the subscription prices are ready. */
    public final void onViewCreated() {
        onStop();
    }

    /** Screen type from billing_type_screen_1, for a user without a profile. */
    public final void loadNewUserScreenType() {
        onPause();
    }

    /** Screen type from the alternating price variant, for a signed-in user. */
    public final void loadExistingUserScreenType() {
        onStart();
    }

    /** Screen type from billing_type_screen_3, when the paywall opens on the way to sell faster. */
    public final void loadSellFasterScreenType() {
        onResume();
    }

    public final void loadServices(long adId) {
        selectServiceById(adId);
    }

    public final void loadTerms() {
        onBackPressed();
    }

    /** The purchase JSON goes to the server for its check; the answer comes back in showCheckGooglePlaySubsc. */
    public final void confirmSubscription(String purchaseJson) {
        onPromoCodeEntered(purchaseJson);
    }

    public final void trackScreen1Shown(double screenType) {
        selectRenewalPrice(screenType);
    }

    public final void trackScreen1TryClicked(double screenType) {
        selectDowngradePrice(screenType);
    }

    public final void trackScreen1Closed(double screenType) {
        selectTrialPrice(screenType);
    }

    public final void trackScreen1Subscribed(double screenType) {
        selectBundlePrice(screenType);
    }

    public final void trackScreen2Shown(double screenType) {
        selectOneTimePrice(screenType);
    }

    public final void trackScreen2TryClicked(double screenType) {
        selectCustomPrice(screenType);
    }

    public final void trackScreen2Closed(double screenType) {
        selectPlanPrice(screenType);
    }

    public final void trackScreen2Subscribed(double screenType) {
        selectAddonPrice(screenType);
    }

    public final void trackScreen3Shown(long adId, double screenType) {
        selectBundleForService(adId, screenType);
    }

    public final void trackScreen3TryClicked(long adId, double screenType) {
        selectCustomForService(adId, screenType);
    }

    public final void trackScreen3Closed(long adId, double screenType) {
        selectServiceWithPrice(adId, screenType);
    }

    public final void trackScreen3Subscribed(long adId, double screenType) {
        selectUpgradeForService(adId, screenType);
    }

    public final void trackScreen4Shown(long adId, double screenType) {
        selectAddonForService(adId, screenType);
    }

    public final void trackScreen4TryClicked(long adId, double screenType) {
        confirmServicePurchase(adId, screenType);
    }

    public final void trackScreen4Closed(long adId, double screenType) {
        applyServiceDiscount(adId, screenType);
    }

    public final void trackScreen4Subscribed(long adId, double screenType) {
        selectDowngradeForService(adId, screenType);
    }

    /** Google Play acknowledged the purchase. */
    public final void trackPurchaseAcknowledged(double screenType) {
        selectUpgradePrice(screenType);
    }
}
