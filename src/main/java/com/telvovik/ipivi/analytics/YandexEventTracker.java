/*
 * Reports events to Yandex Metrica, passing the property map through unchanged with no Bundle
 * conversion.
 */
package com.telvovik.ipivi.analytics;

import com.yandex.metrica.YandexMetrica;

import java.util.Map;

public final class YandexEventTracker implements EventTracker {

    public YandexEventTracker() {
    }

    @Override
    public void trackEvent(String eventName, Map<String, ?> eventProperties) {
        YandexMetrica.reportEvent(eventName, (Map) eventProperties);
    }
}
