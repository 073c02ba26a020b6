package com.telvovik.ipivi.util3;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.FacebookSdk;

public final class FacebookIntents {
    /**
     * The constant INSTANCE.
     */
public static final FacebookIntents INSTANCE = new FacebookIntents();

    private FacebookIntents() {
    }

    /**
     * Build facebook intent intent.
     *
     * @param pm  the pm
     * @param url the url
     * @return the intent
     */
    public Intent buildFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent. In that
            // case uri stays the plain web URL.
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            //Facebook app is installed
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Facebook app not found, use the web url
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Init facebook sdk.
     *
     * @param application the application
     * @param appId       the app id
     */
    public void initFacebookSdk(Application application, String appId) {
        String id = appId;

        // A null id is treated like an empty one, so none of the SDK calls below run.
        if (id == null) id = "";

        boolean isNotEmpty = id.length() > 0;

        if (isNotEmpty) {
            // These three calls run only for a non-empty id, and always in this order.
            FacebookSdk.setApplicationId(id);

            FacebookSdk.sdkInitialize(application);
            com.facebook.appevents.AppEventsLogger.activateApp(application);
        }}
}
