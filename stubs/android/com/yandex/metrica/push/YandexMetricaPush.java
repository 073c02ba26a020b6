// Stand-in for AppMetrica Push (com.yandex.android:mobmetricapushlib), which no registry here serves.
// The real library registers the device for AppMetrica push campaigns; here it only keeps the
// application context, so the app starts without the push service.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private static Context context;

    private YandexMetricaPush() {
    }

    public static void init(Context context) {
        // The saved context is never read, and no push token is requested.
        YandexMetricaPush.context = context.getApplicationContext();
    }
}
