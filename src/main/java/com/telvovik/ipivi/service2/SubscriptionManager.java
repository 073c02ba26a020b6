/*
 * Tracks a share-app prompt flow through flags and expiry times in AppSettingsStorage. The action
 * methods each set one flag, some also setting an expiry in Unix seconds. observeShareAppShown
 * later compares those expiries with the current time and clears state. recordSubscriptionReason
 * writes which trigger fired into the same "type open" value that getShareAppText returns. Every
 * method reads or writes the shared store directly, so results depend on the order the action
 * calls were made in.
 */
package com.telvovik.ipivi.service2;

import com.telvovik.ipivi.data.local.database.AppSettingsStorage;

import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionManager implements ShareAppService {

    static {
        new Companion(null);
    }

    /**
     * Single source of all share-app state; this class keeps no fields of its own beyond it.
     */
    private final AppSettingsStorage settingsStore;

    public SubscriptionManager(AppSettingsStorage appSettingsStorage) {
        Intrinsics.checkParameterIsNotNull(appSettingsStorage, "settingsStore");
        this.settingsStore = appSettingsStorage;
    }

    @Override
    public void setShareAppShown(boolean show) {
        settingsStore.setShowShareDialog(show);
    }

    @Override
    public void setPromoShown(boolean completed) {
        settingsStore.setShareAppStep2Completed(completed);
    }

    @Override
    public boolean isPromoShown() {
        return settingsStore.isShareAppStep2Completed();
    }

    @Override
    public boolean isShareAppShown() {
        return settingsStore.isShowShareDialog();
    }

    @Override
    public String getShareAppText() {
        return settingsStore.getShareAppTypeOpen();
    }

    @Override
    public void onShareAppShown() {
        // Current Unix seconds plus 7776000 seconds, which is 90 days. Called at second 1000, the
        // share time is stored as 7777000.
        settingsStore.setShareAppShareTime((System.currentTimeMillis() / 1000) + 7776000);
        settingsStore.setShareAppPressShare(true);
    }

    @Override
    public void resetShareApp() {
        // Skip expiry is 604800 seconds, or 7 days, after now.
        settingsStore.setShareAppSkipTime((System.currentTimeMillis() / 1000) + 604800);
        settingsStore.setShareAppPressSkip(true);
    }

    @Override
    public void shareApp() {
        settingsStore.setShareAppRatingFiveStars(true);
    }

    @Override
    public void onAdSold() {
        settingsStore.setShareAppSoldSwapix(true);
    }

    @Override
    public void onAdsLoaded() {
        settingsStore.setShareAppMoreThanTwoAds(true);
    }

    @Override
    public void showShareAppDialog() {
        // The OK expiry uses the same 90-day offset as the share expiry.
        settingsStore.setShareAppOkTime((System.currentTimeMillis() / 1000) + 7776000);
        settingsStore.setShareAppOk(true);
    }

    @Override
    public void onShareAppDismissed() {
        // 5184000 seconds is 60 days, so the never-again expiry lasts longer than the skip and tap
        // ones but shorter than the share and OK ones.
        settingsStore.setShareAppNeverAgainTime((System.currentTimeMillis() / 1000) + 5184000);
        settingsStore.setShareAppPressNeverAgain(true);
    }

    @Override
    public void onShareAppClicked() {
        // The tap expiry uses the same 7-day offset as the skip one.
        settingsStore.setShareAppTapTime((System.currentTimeMillis() / 1000) + 604800);
        settingsStore.setShareAppPressTap(true);
    }

    // Resets share-app state whose timers have run out; emits true if any reset happened.
    @Override
    public Single<Boolean> observeShareAppShown() {
        // The check runs when this method is called, not on subscription; the returned Single only
        // carries the already computed result.
        Single<Boolean> result = Single.just(false);
        Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(false)");
        long now = System.currentTimeMillis() / 1000;
        AppSettingsStorage store = settingsStore;
        boolean pressedShare = store.isShareAppPressShare();
        // Accept branch: fires when a share press or an OK has expired and at least one trigger
        // flag is set. Example: share pressed at second 0 gives share time 7776000; at second
        // 7776001, with the five-star flag set, this branch records "5*" and clears timers and
        // triggers.
        if ((pressedShare && store.getShareAppShareTime() < now || store.isShareAppOk() && store.getShareAppOkTime() < now)
                && (store.isShareAppSold() || store.isShareAppRatingFiveStars() || store.isShareAppMoreThanTwoAds())) {
            recordSubscriptionReason();
            settingsStore.clearShareAppAcceptTimers();
            settingsStore.clearShareAppTriggers();
            result = Single.just(true);
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(true)");
        }
        // Decline branch: && binds tighter than ||, so each press flag is paired only with its own
        // expiry, and any one expired pair suffices. It resets the type to "repeated" regardless
        // of whether the accept branch already set a reason.
        if (store.isShareAppPressSkip() && store.getShareAppSkipTime() < now
                || store.isShareAppPressNeverAgain() && store.getShareAppNeverAgainTime() < now
                || store.isShareAppPressTap() && store.getShareAppTapTime() < now) {
            settingsStore.setShareAppTypeOpen("repeated");
            settingsStore.clearShareAppDeclineTimers();
            settingsStore.clearShareAppTriggers();
            result = Single.just(true);
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(true)");
        }
        // First-time branch: a trigger is set and no press or OK flag is set at all. The three
        // checks read the store in sequence, so they see whatever the earlier branches cleared.
        if ((store.isShareAppSold() || store.isShareAppRatingFiveStars() || store.isShareAppMoreThanTwoAds())
                && !store.isShareAppPressSkip() && !store.isShareAppPressNeverAgain() && !store.isShareAppPressTap()
                && !store.isShareAppPressShare() && !store.isShareAppOk()) {
            recordSubscriptionReason();
            settingsStore.clearShareAppTriggers();
            result = Single.just(true);
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(true)");
        }
        return result;
    }

    /**
     * Picks one reason by priority: sold, then five stars, then more than two ads. With no trigger
     * set it returns without touching the stored type.
     */
    public void recordSubscriptionReason() {
        String reason;
        if (settingsStore.isShareAppSold()) {
            reason = "sold";
        } else if (settingsStore.isShareAppRatingFiveStars()) {
            reason = "5*";
        } else if (settingsStore.isShareAppMoreThanTwoAds()) {
            reason = "2ads";
        } else {
            return;
        }
        settingsStore.setShareAppTypeOpen(reason);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
