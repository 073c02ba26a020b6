/*
 * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
 */
package com.telvovik.ipivi.util3;

import android.content.Context;

/**
 * Reads the status bar height from the system resources
 */

public final class StatusBarHelper {

    public static final StatusBarHelper INSTANCE = new StatusBarHelper();

    private StatusBarHelper() {
    }

    private int getSystemDimen(Context context, String dimenName) {
        int resourceId = context.getResources().getIdentifier(dimenName, "dimen", "android");

        // getIdentifier returns 0 when no such resource exists, and that case gives a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }
}
