/*
 * Forwards events to Firebase Analytics, converting the property map to a Bundle first.
 */
package com.telvovik.ipivi.analytics;

import android.os.Bundle;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public final class FirebaseEventTracker implements EventTracker {

    private final FirebaseAnalytics firebase;

    public FirebaseEventTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebase = firebaseAnalytics;
    }

    @Override
    public void trackEvent(String eventName, Map<String, ?> eventProperties) {
        // A null map becomes a null Bundle, so the event is logged with no parameters.
        Bundle bundle = eventProperties != null ? CommonUtilsKt.toBundle(eventProperties) : null;
        firebase.logEvent(eventName, bundle);
    }
}
