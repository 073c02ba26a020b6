/*
 * Contract for app-wide preferences and session data, read and written mostly through Singles.
 * Only ads enablement and session clearing are synchronous calls.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.rate.RateCommentPresenter;

import io.reactivex.Single;
import kotlin.Pair;

public interface AppPreferences {
    Single<Boolean> hasRatedApp();

    Single<Boolean> isOnboardingDone();

    Single<String> getUserToken();

    Single<Boolean> setNotifications(boolean enabled);

    void clearSession();

    Single<Boolean> isPremium();

    Single<Boolean> isAdShown(long adId);

    void setAdsEnabled(boolean enabled);

    boolean isAdsEnabled();

    Single<Pair<String, Long>> getNotificationData(RateCommentPresenter rate);

    Single<Boolean> markAdShown(long adId);

    Single<Boolean> setPremium(boolean premium);
}
