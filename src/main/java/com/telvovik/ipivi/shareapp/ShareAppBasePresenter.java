/*
 * Abstract contract for the presenter behind both share dialog steps. Subclasses supply the click
 * handlers, promo loading and analytics. The static bridge lets callers leave out
 * includeTriggerType.
 */
package com.telvovik.ipivi.shareapp;

import com.telvovik.ipivi.base.BasePresenter;

/**
 * Presenter of the two share-app dialog steps (ShareDialogStep1Fragment, ShareDialogStep2Fragment).
 */
public abstract class ShareAppBasePresenter extends BasePresenter<ShareAppView> {

    /**
     * Kotlin's default-argument bridge: bit 2 of mask leaves the trigger type out of the event.
     */
    public static void sendAnalyticsEvent$default(ShareAppBasePresenter presenter, String analyticsEvent,
                                                  boolean includeTriggerType, int mask, Object marker) {
        // Only a null marker is accepted; any other value throws before sendAnalyticsEvent is
        // reached.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendAnalyticsEvent");
        }
        // Example: with mask 2 the event is sent with includeTriggerType false, whatever was
        // passed. With mask 0 the caller's value goes through. No other mask bit has any effect.
        presenter.sendAnalyticsEvent(analyticsEvent, (mask & 2) != 0 ? false : includeTriggerType);
    }

    public abstract void sendAnalyticsEvent(String analyticsEvent, boolean includeTriggerType);

    /**
     * Loads the promo (discount) the dialog offers, then shows it through showPromoData.
     */
    public abstract void loadPromoData();

    public abstract void onNeverAgainClicked();

    public abstract void onOkClicked();

    public abstract void onShareClicked();

    public abstract void onSkipClicked();

    public abstract void onDialogCanceled();
}
