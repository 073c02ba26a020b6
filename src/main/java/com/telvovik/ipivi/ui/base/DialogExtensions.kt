/*
 * An Activity extension that builds and shows a one-button AppCompat alert.
 */
package com.telvovik.ipivi.ui.base

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.swapix.pl.R

/**
 * Shows [message] in a dialog with one OK button; [listener] runs when it is pressed. Nothing is
 * shown once the activity is finishing, since the dialog would leak.
 */
fun Activity.showDialog(message: String, cancelable: Boolean = true, listener: DialogInterface.OnClickListener? = null) {
    if (isFinishing) return
    // With cancelable false, only OK closes the dialog; a null listener still shows that button.
    AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.ok, listener)
            .show()
}
