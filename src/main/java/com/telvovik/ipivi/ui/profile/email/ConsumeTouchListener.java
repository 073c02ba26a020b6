/*
 * Touch listener whose onTouch returns true for every event, so each touch on the view it is
 * attached to counts as handled and goes no further.
 */
package com.telvovik.ipivi.ui.profile.email;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    ConsumeTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
