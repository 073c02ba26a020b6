/*
 * Declares the rate-app prompt operations: most return an RxJava Single<Boolean>, while the shown
 * flag is set and read synchronously. Time arguments come from the caller.
 */
package com.telvovik.ipivi.service2;

import io.reactivex.Single;

public interface RateAppStore {

    Single<Boolean> clearRateApp();

    Single<Boolean> postponeRateApp(long currentTime);

    Single<Boolean> resetRateAppCount();

    Single<Boolean> resetRateAppTimer();

    Single<Boolean> scheduleRateApp(long currentTime);

    void setRateAppShown(boolean isShown);

    Single<Boolean> setRateAppAccepted(boolean isAccepted);

    Single<Boolean> setRateAppDismissed(boolean isDismissed);

    Single<Boolean> shouldShowRateApp();

    boolean isRateAppShown();
}
