/*
 * Builds a system chooser listing the other apps that can view the given intent's data and type,
 * leaving out the calling app itself. It asks the package manager for matching activities, turns
 * each one from a different package into an explicit view intent, and wraps them in a chooser. The
 * result is null when no other package matches.
 */
package com.telvovik.ipivi.service2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Intent-chooser implementation, which used for creating {@link Intent} for external apps. Excludes
 * the app that called this method. Returns null if no other app can handle the intent.
 */
public final class PackageIntentChooser implements IntentChooser {
    private final Context context;

    @Override
    public Intent createChooser(Intent intent) {
        Intent browseIntent = new Intent();
        browseIntent.setAction(Intent.ACTION_VIEW);
        // Only the data and MIME type are copied from the input, so its action, extras and flags
        // do not reach the apps offered.
        browseIntent.setDataAndType(intent.getData(), intent.getType());
        List<ResolveInfo> chooserApps =
                context.getPackageManager().queryIntentActivities(browseIntent, 0);
        List<Intent> initialIntents = new ArrayList<>();
        String currentPackageName = context.getPackageName();
        for (ResolveInfo resolveInfo : chooserApps) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (!Intrinsics.areEqual(currentPackageName, packageName)) {
                Intent initialIntent = new Intent(Intent.ACTION_VIEW);
                initialIntent.setDataAndType(browseIntent.getData(), browseIntent.getType());
                initialIntent.setPackage(browseIntent.getPackage());
                initialIntent.setComponent(
                        new ComponentName(packageName, resolveInfo.activityInfo.name));
                initialIntents.add(initialIntent);
            }
        }

        Intent chooserIntent = null;
        if (!initialIntents.isEmpty()) {
            // The first intent becomes the chooser's main target and the rest go in as initial
            // intents; with three foreign handlers, one is the target and two are extras.
            chooserIntent = Intent.createChooser(initialIntents.remove(0), null);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    initialIntents.toArray(new Parcelable[0]));
        }
        return chooserIntent;
    }

    public PackageIntentChooser(Context context) {
        this.context = context;
    }
}
