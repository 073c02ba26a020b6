/*
 * Sends events to the Facebook app events logger, and creates that logger only once the Facebook
 * SDK reports that it is initialized.
 */
package com.telvovik.ipivi.analytics;

import android.app.Application;
import android.content.Context;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.Map;

public final class FacebookAnalytics implements EventTracker {

    private final Application application;

    /**
     * Shared by every instance; its private constructor makes this the only factory.
     */
    public static final FacebookAnalyticsFactory factory = new FacebookAnalyticsFactory();

    private AppEventsLogger facebookLogger;

    public FacebookAnalytics(Application application) {
        this.application = application;
    }

    public static final class FacebookAnalyticsFactory {

        private FacebookAnalyticsFactory() {
        }

        public final AppEventsLogger createLogger(Context context) {
            return FacebookSdk.isInitialized() ? AppEventsLogger.newLogger(context) : null;
        }
    }

    private AppEventsLogger getLogger() {
        // Created lazily on first use.
        if (facebookLogger == null) {
            // A null result leaves the field null, so the next event tries again. Events sent
            // before the SDK is ready are dropped.
            facebookLogger = factory.createLogger(application);
        }

        return facebookLogger;
    }

    @Override
    public void trackEvent(String eventName, Map<String, ?> eventProperties) {
        AppEventsLogger facebookLogger = getLogger();
        if (facebookLogger != null) {
            // Null properties are passed as a null Bundle rather than an empty one.
            facebookLogger.logEvent(eventName, eventProperties != null ? CommonUtilsKt.toBundle(eventProperties) : null);

        }
    }
}
