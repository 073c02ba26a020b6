/*
 * observeShareAppShown returns a Single, so each subscription yields exactly one Boolean rather
 * than a stream of later changes. Callers subscribe again to check again after the setters or
 * answer methods have run.
 */
package com.telvovik.ipivi.service2;

import io.reactivex.Single;

/**
 * State of the share-app prompt: the reasons that trigger it (an ad sold, a five-star rating,
 * more than one ad), the user's answers with the time each answer defers the next prompt, and
 * the shown flags of the two dialog steps.
 */
public interface ShareAppService {
    /** Emits true when a waiting time has run out or a trigger is set, so the prompt should show. */
    Single<Boolean> observeShareAppShown();

    /**
     * Flag for the first dialog step, read back by isShareAppShown.
     */
    void setShareAppShown(boolean shown);

    boolean isShareAppShown();

    /** The second step (the promo) is waiting to be shown. */
    void setPromoShown(boolean shown);

    /**
     * Read side of setPromoShown.
     */
    boolean isPromoShown();

    /** What opened the prompt: sold, 5*, 2ads or repeated. */
    String getShareAppText();

    /** The user shared the app. */
    void onShareAppShown();

    /** The user tapped the prompt away. */
    void onShareAppClicked();

    /** The user answered "never again". */
    void onShareAppDismissed();

    /** The user answered "not yet". */
    void resetShareApp();

    /** The user confirmed the second step. */
    void showShareAppDialog();

    /** The app was rated five stars. */
    void shareApp();

    /** The user has more than one ad. */
    void onAdsLoaded();

    /** The user marked an ad sold. */
    void onAdSold();
}
