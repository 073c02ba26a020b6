/*
 * Shows the ".extra.payload" string extra of each received broadcast as a long toast; a null
 * intent passes null as the toast text.
 */
package com.telvovik.ipivi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class SilentPushReceiver extends BroadcastReceiver {
	@Override // android.content.BroadcastReceiver
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, intent != null ? intent.getStringExtra(".extra.payload") : null, 1).show();
	}
}
