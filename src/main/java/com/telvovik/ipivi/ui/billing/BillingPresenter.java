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
}
