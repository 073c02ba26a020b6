/*
 * Contract for a dialogs screen that can close, show or hide progress, and hold an unblock-all
 * listener.
 */
package com.telvovik.ipivi.ui.dialogs;

public interface DialogsScreen {

    void onClose();

    void setListener(DialogsActivity.UnblockAllListener listener);

    void setProgressVisible(boolean visible);

    DialogsActivity.UnblockAllListener getListener();
}
