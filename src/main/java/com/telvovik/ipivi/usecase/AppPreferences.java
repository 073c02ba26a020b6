package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.rate.RateCommentPresenter;

import h.a.m_2;
import j.l_2;

/**
 * Stored app preferences; isAdShown and markAdShown key their flag by the same ad id.
 */
public interface AppPreferences {
    m_2<Boolean> hasRatedApp();

    m_2<Boolean> isOnboardingDone();

    m_2<String> getUserToken();

    m_2<Boolean> setNotifications(boolean enabled);

    void clearSession();

    m_2<Boolean> isPremium();

    m_2<Boolean> isAdShown(long adId);

    void setAdsEnabled(boolean enabled);

    boolean isAdsEnabled();

    m_2<l_2<String, Long>> getNotificationData(RateCommentPresenter rate);

    m_2<Boolean> markAdShown(long adId);

    m_2<Boolean> setPremium(boolean premium);
}
