/*
 * Contract for one analytics backend that records a named event with optional properties.
 */
package com.telvovik.ipivi.analytics;

import java.util.Map;

public interface EventTracker {

    void trackEvent(String eventName, Map<String, ?> eventProperties);
}
