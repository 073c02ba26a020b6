/*
 * Re-enables its view when run; LoginActivity posts it 1500 ms after disabling a button.
 */
package com.telvovik.ipivi.ui.auth.login;

import android.view.View;

final class ReEnableViewRunnable implements Runnable {
    final View view;

    ReEnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
