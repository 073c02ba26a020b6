/*
 * Declares a settings store that mixes values read directly with RxJava Single results, which emit
 * one value or an error when subscribed. Its setters, updateSettings and resetSettings write that
 * same state back. Callers of the Single methods must subscribe before any value is produced.
 */
package com.telvovik.ipivi.service2;

import com.telvovik.ipivi.data.model.PaymentGatewayModel;
import com.telvovik.ipivi.data.model.SettingsModel;

import io.reactivex.Single;

public interface SettingsRepository {
    int getAdFrequency();

    Single<Boolean> isAdsEnabled();

    Single<String> getPhoneNumberRegexp();

    /**
     * The result is a boxed Long rather than a primitive, so callers must allow for null.
     */
    Long getDeadlineTime();

    Single<PaymentGatewayModel> getPaymentGateway();

    Single<String> getPhoneNumberMask();

    Single<String> getInviteFriendsUrl();

    Single<Boolean> isPromoEnabled();

    Single<Boolean> isTrialAvailable();

    Single<Boolean> isVerificationRequired();

    int getMinAge();

    SettingsModel getSettings();

    /**
     * The boolean result reports the outcome of the postponement, so callers should check it
     * rather than assume the deadline moved.
     */
    boolean postponeDeadlineByOneDay();

    String getServerAppVersion();

    boolean isUserUsingChoiceLocationsExist();

    int getRemainingQuota();

    boolean isSortLocationsExist();

    Single<Boolean> hasInviteFriendsUrl();

    void resetSettings();

    void setServerAppVersion(String version);

    void setDeadlineTime(Long deadlineTime);

    void setUserUsingChoiceLocationsExist(boolean exist);

    void setFbClientId(String fbClientId);

    void setMaxAds(int maxAds);

    void setSortLocationsExist(boolean exist);

    void setRetryCount(int retryCount);

    void setSyncInterval(int interval);

    void updateSettings(SettingsModel settingsModel);
}
