package com.telvovik.ipivi.ui.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.swapix.pl.R;

/**
 * A spinner that also tells the network signal level the upload is waiting for.
 */
public final class SignalProgressDialog extends ProgressDialog {

    public SignalProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(context.getString(R.string.common_loading_content));
    }

    public final void setSignalLevel(int signalLevel) {
        setMessage(getContext().getString(R.string.common_loading_signal_level, signalLevel));
    }
}
