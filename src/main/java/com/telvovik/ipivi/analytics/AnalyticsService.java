/*
 * Declares the analytics calls presenters make: a plain event, an event tagged with the current
 * user, and an event meant only for the Facebook tracker. The nested helper classes let callers
 * make the last two calls with a bit mask instead of an explicit properties map. When the mask bit
 * with value 2 is set, the map is replaced with null before the call reaches the service. A
 * non-null marker argument is refused.
 */
package com.telvovik.ipivi.analytics;

import java.util.Map;

public interface AnalyticsService {

    void trackEvent(String eventName, Map<String, ?> eventProperties);

    void sendEventWithUserId(String eventName, Map<String, ?> eventProperties);

    void sendFacebookEvent(String eventName, Map<String, ?> eventProperties);

    /** Static entry points for calls that leave out the event properties (bit 2 of the mask). */
    final class DefaultImpls {
        /**
         * Example: mask 2 (or 3) with any map sends the event with null properties, while mask 0
         * or 1 passes the given map through. Only the bit with value 2 is tested, so other bits
         * change nothing.
         */
        public static void sendEventWithUserId$default(AnalyticsService service, String eventName, Map eventProperties, int mask, Object marker) {
            // Any non-null marker aborts with UnsupportedOperationException before the service is
            // called.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendEventWithUserId");
            }
            service.sendEventWithUserId(eventName, (mask & 2) != 0 ? null : eventProperties);
        }

        public static void sendFacebookEvent$default(AnalyticsService service, String eventName, Map eventProperties, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFacebookEvent");
            }
            service.sendFacebookEvent(eventName, (mask & 2) != 0 ? null : eventProperties);
        }
    }

    /** The same entry points under the name most presenters call them by. */
    final class AnalyticsServiceDefaults {
        /**
         * Behaves the same as the $default variant below. All four helpers route through
         * DefaultImpls, so the mask and marker rules live in one place.
         */
        public static void sendEventWithUserId(AnalyticsService service, String eventName, Map eventProperties, int mask, Object marker) {
            DefaultImpls.sendEventWithUserId$default(service, eventName, eventProperties, mask, marker);
        }

        public static void sendEventWithUserId$default(AnalyticsService service, String eventName, Map eventProperties, int mask, Object marker) {
            DefaultImpls.sendEventWithUserId$default(service, eventName, eventProperties, mask, marker);
        }

        public static void sendFacebookEvent$default(AnalyticsService service, String eventName, Map eventProperties, int mask, Object marker) {
            DefaultImpls.sendFacebookEvent$default(service, eventName, eventProperties, mask, marker);
        }

        public static void sendFacebookEvent(AnalyticsService service, String eventName, Map eventProperties, int mask, Object marker) {
            DefaultImpls.sendFacebookEvent$default(service, eventName, eventProperties, mask, marker);
        }
    }

}
