package com.telvovik.ipivi.analytics;

import android.app.Application;
import android.content.Context;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.facebook.f0.g_2;
import com.facebook.m_2;

import java.util.Map;

public final class FacebookAnalytics implements EventTracker {

    private final Application application;

    public static final FacebookAnalyticsFactory factory = new FacebookAnalyticsFactory();

    private g_2 facebookLogger;

    public FacebookAnalytics(Application application) {
        this.application = application;
    }

    public static final class FacebookAnalyticsFactory {

        private FacebookAnalyticsFactory() {
        }

        public final g_2 createLogger(Context context) {
            return m_2.s() ? g_2.b(context) : null;
        }
    }

    private g_2 getLogger() {
        // Created lazily on first use.
        if (facebookLogger == null) {
            facebookLogger = factory.createLogger(application);
        }

        return facebookLogger;
    }

    @Override
    public void trackEvent(String eventName, Map<String, ?> eventProperties) {
        g_2 facebookLogger = getLogger();
        if (facebookLogger != null) {
            facebookLogger.a(eventName, eventProperties != null ? CommonUtilsKt.toBundle(eventProperties) : null);

        }
    }
}
