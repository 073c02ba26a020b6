/*
 * Fans each event out to every configured tracker, adds the current user id to events that ask for
 * it, and routes Facebook-only events to a single tracker.
 */
package com.telvovik.ipivi.analytics;

import com.telvovik.ipivi.service2.AuthRepository;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsServiceImpl implements AnalyticsService {

    /**
     * Events are sent to the sinks in the order of this array. Nothing catches exceptions, so a
     * sink that throws stops later sinks from receiving the event.
     */
    private final EventTracker[] sinks;
    private final AuthRepository sessionKeeper;

    public AnalyticsServiceImpl(EventTracker[] sinks, AuthRepository sessionKeeper) {
        this.sinks = sinks;
        this.sessionKeeper = sessionKeeper;
    }

    @Override
    public void trackEvent(String eventName, Map<String, ?> eventProperties) {
        for (EventTracker sink : sinks) {
            sink.trackEvent(eventName, eventProperties);
        }
    }
    @Override
    public void sendEventWithUserId(String eventName, Map<String, ?> eventProperties) {
        Map properties;
        // The caller's map is copied, so adding user_id never changes it. A null map starts from
        // an empty LinkedHashMap instead.
        if (eventProperties == null || (properties = MapsKt.toMutableMap(eventProperties)) == null) {
            properties = new LinkedHashMap();
        }

        // Runs after the copy, so it replaces any user_id the caller supplied.
        properties.put("user_id",sessionKeeper.getUserIdOrAnonymous());
        trackEvent(eventName,properties);
    }


    @Override
    public void sendFacebookEvent(String eventName, Map<String, ?> eventProperties) {
        // Only the first Facebook tracker receives the event.
        for (EventTracker sink : sinks) {
            if(sink instanceof FacebookAnalytics) {
                sink.trackEvent(eventName, eventProperties);
                break;
            }
        }

    }
}
