/*
 * Shared touch listener that returns true for every event, consuming all touches on its view.
 */
package com.telvovik.ipivi.ui.enter_email;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker implements View.OnTouchListener {
    public static final TouchBlocker instance = new TouchBlocker();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
