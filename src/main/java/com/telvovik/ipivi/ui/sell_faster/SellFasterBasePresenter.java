/*
 * Fixes the sell faster screen's event methods as final forwarders and leaves every handling step
 * abstract, so a subclass supplies the behaviour without renaming or rerouting any event. Each
 * forwarder passes its arguments through unchanged to exactly one step; nothing is checked, stored
 * or reordered here. The lifecycle hooks follow the same pattern: clearDisposables leads to
 * onDestroy, resume to onScreenShown, and pause to the inherited onPause.
 */
package com.telvovik.ipivi.ui.sell_faster;

import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.model.coupon.CouponModel;

import java.util.List;

/**
 * Presenter of the sell faster screen. SellFasterActivity calls the screen's events by their own
 * names (loadAd, onPayClick, onWallSuccess...); each one is handed to the step that handles it.
 */
public abstract class SellFasterBasePresenter extends BasePresenter<SellFasterView> {

    /**
     * Two methods share this name: this abstract two-argument one is reached through
     * changeService, while the final one-argument onServiceSelected below goes to
     * onServiceRemoved, so the argument count decides between swapping and removing a service.
     */
    public abstract void onServiceSelected(int position, ServiceModel itemServiceModel);

    public abstract void onShowAdClicked(long adId);

    public abstract void onPayClicked(long adId, List<ServiceModel> services);

    /**
     * Receives the token and card details from payForServices exactly as passed, with no null or
     * empty check on the way.
     */
    public abstract void onGooglePayTokenReceived(long adId, List<ServiceModel> services, String stripeToken, String cardDetails);

    public abstract void onPageClicked(PageModel pageModel);

    public abstract void onServiceRemoved(ServiceModel itemServiceModel);

    public abstract void onCouponSelected(CouponModel coupon);

    public abstract void onAdIdSelected(long adId);

    public abstract void loadSellFasterOffer(long adId, List<ServiceModel> selectedServices);

    public abstract void onDestroy();

    /**
     * Reached through loadServices, which takes no ad id, so this step gets no arguments.
     */
    public abstract void checkGooglePayAvailability();

    public abstract void onSkip();

    public abstract void onGooglePayClicked();

    public abstract void onCouponClicked();

    public abstract void onScreenShown();

    public abstract void onDoneClicked();

    public abstract void onTordaRiaError();

    public abstract void onTordaRiaFailed();

    public abstract void onTordaRiaCanceled();

    public abstract void onTordaRiaSuccess();

    /**
     * Overriding BasePresenter's clearDisposables means any cleanup it triggers runs onDestroy, so
     * a subclass releases its work there.
     */
    @Override
    public void clearDisposables() {
        onDestroy();
    }

    public final void loadAd(long adId) {
        onAdIdSelected(adId);
    }

    /** The services come with the ad; what is left to load is whether Google Pay can be offered. */
    public final void loadServices() {
        checkGooglePayAvailability();
    }

    /** Prices the selected services again, with the chosen coupon. */
    public final void loadAdWithServices(long adId, List<ServiceModel> selectedServices) {
        loadSellFasterOffer(adId, selectedServices);
    }

    public final void changeService(int position, ServiceModel service) {
        onServiceSelected(position, service);
    }

    /** A service's remove button. */
    public final void onServiceSelected(ServiceModel service) {
        onServiceRemoved(service);
    }

    public final void onAdClick(long adId) {
        onShowAdClicked(adId);
    }

    public final void onCouponClick() {
        onCouponClicked();
    }

    /**
     * The free ad choice goes to onSkip, which gets no ad id.
     */
    public final void onFreeAdClick() {
        onSkip();
    }

    public final void onGooglePayClick() {
        onGooglePayClicked();
    }

    public final void onPayClick(long adId, List<ServiceModel> services) {
        onPayClicked(adId, services);
    }

    public final void payForServices(long adId, List<ServiceModel> services, String stripeToken, String cardDetails) {
        onGooglePayTokenReceived(adId, services, stripeToken, cardDetails);
    }

    /**
     * A successful payment reaches the same step as the Done button.
     */
    public final void onPaymentSuccess() {
        onDoneClicked();
    }

    public final void onTermClicked(PageModel pageModel) {
        onPageClicked(pageModel);
    }

    public final void onWallSuccess() {
        onTordaRiaSuccess();
    }

    public final void onWallCancelled() {
        onTordaRiaCanceled();
    }

    public final void onWallError() {
        onTordaRiaError();
    }

    /**
     * An unknown wall result is reported as failed, kept apart from onWallError, which goes to
     * onTordaRiaError.
     */
    public final void onWallUnknown() {
        onTordaRiaFailed();
    }

    public final void resume() {
        onScreenShown();
    }

    public final void pause() {
        onPause();
    }
}
