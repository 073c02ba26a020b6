// Stand-in for AppMetrica analytics (com.yandex.android:mobmetricalib). The real SDK refuses the
// API key the app carries (the tree holds a placeholder) and sends to AppMetrica's servers, which
// can't be reached here; this one keeps the configuration and writes each report to the log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";
    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        // This logs even before activate, whereas reportEvent and reportError drop everything
        // until activate has run. No session tracking is set up.
        Log.i(TAG, "activity tracking on for " + application.getPackageName());
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        if (config != null) {
            Log.i(TAG, eventName + " " + attributes);
        }
    }

    public static void reportError(String message, Throwable error) {
        if (config != null) {
            Log.w(TAG, message, error);
        }
    }

    /** With no AppMetrica server there are no deferred deeplink parameters: the listener hears so. */
    public static void requestDeferredDeeplinkParameters(DeferredDeeplinkParametersListener listener) {
        listener.onError(DeferredDeeplinkParametersListener.Error.NO_PARAMETERS, "");
    }
}
