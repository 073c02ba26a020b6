package com.telvovik.ipivi.util3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvovik.ipivi.util2.CommonUtilsKt;

/**
 * Functions for app-to-app communication: send/share text, open browser etc
 */

public final class IntentLauncher {

    /**
     * Open Facebook url boolean.
     *
     * @param context the context
     * @param url     the url
     * @return the boolean
     */
    public static boolean openFacebookUrl(Context context, String url) {
        try {
            // The broad catch means any failure, including a bad url, is logged and reported as
            // false.
            context.startActivity(
                    FacebookIntents.INSTANCE.buildFacebookIntent(context.getPackageManager(), url));
            return true;
        } catch (Exception error) {
            CommonUtilsKt.logErrorWithMessage(context, "Can't open Facebook app, url = " + url, error);
            return false;
        }
    }

    /**
     * Open url boolean.
     *
     * @param context the context
     * @param url     the url
     * @return the boolean
     */
    public static boolean openUrl(Context context, String url) {
        // url must be non-null, because length() is called outside the try. An empty url returns
        // false without starting anything.
        boolean isNotEmpty = url.length() > 0;

        if (isNotEmpty) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));

                context.startActivity(browserIntent);

                return true;
            } catch (Exception error) {
                CommonUtilsKt.logErrorWithMessage(context, "Can't open URL", error);

                return false;
            }
        }

        return false;
    }

    /**
     * Open Google Play
     *
     * @param context the context
     */
    public static void openGooglePlay(Context context) {
        try {
            String uriString = "market://details?id=" + context.getPackageName();

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)));
        } catch (ActivityNotFoundException error) {
            try {
                String uriString = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)));
            } catch (ActivityNotFoundException error2) {
                CommonUtilsKt.logErrorWithMessage(context, "Can't open Google Play app: ", error2);
            }
        }
    }

    /**
     * Start dialing phone
     *
     * @param context the context
     * @param phone   the phone
     */
    public static boolean dialPhone(Context context, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);

            // Example: phone "123" produces "tel: 123", with a space after the colon.
            String uriString = String.format("tel: %s", phone);

            intent.setData(Uri.parse(uriString));
            context.startActivity(intent);

            return true;
        } catch (Exception error) {
            CommonUtilsKt.logErrorWithMessage(context, "Can't open dialing app, phone = " + phone, error);

            return false;
        }
    }

    /**
     * Share text boolean.
     *
     * @param context the context
     * @param url     the url
     * @return the boolean
     */
    public static boolean shareText(Context context, String url) {
        try {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
            sharingIntent.setType("text/plain");
            // The intent is started directly, without a chooser. A missing handler is logged and
            // returns false.
            context.startActivity(sharingIntent);
            return true;
        } catch (Exception e) {
            CommonUtilsKt.logErrorWithMessage(context, "Can't share URL: " + url, e);
            return false;
        }
    }
}
