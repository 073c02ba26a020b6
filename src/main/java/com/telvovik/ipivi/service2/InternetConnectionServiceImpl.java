/*
 * Connectivity is read live through a stored Context, and nothing is cached between calls.
 */
package com.telvovik.ipivi.service2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network connection, read from ConnectivityManager on every
 * call. The HTTP clients ask it before each request.
 */
public final class InternetConnectionServiceImpl implements ConditionChecker {
    private final Context context;

    public InternetConnectionServiceImpl(Context context) {
        // Prefers the application context so that a long-lived checker does not keep an Activity
        // alive, and falls back to the given context when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service is reported as offline rather than throwing.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Both no active network (null) and a network that is not yet connected count as
        // unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
