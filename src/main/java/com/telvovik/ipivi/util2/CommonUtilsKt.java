/*
 * General helpers shared across screens: fallbacks for nullable values, list item replacement, map
 * and URI query conversion, location and word formatting, color parsing, clipboard copying and
 * OkHttp body creation. The dialog helpers form a chain: showConfirmDialog builds an AlertDialog
 * and hands it to safeShowInActivity, which shows it only while the activity is not finishing.
 * Every log helper drops the message when the source object is null. Several public names, such as
 * logDebug, log and handleException, only forward to logMessage or logError. The methods ending in
 * $default take a bit mask that selects which arguments are replaced by defaults before the plain
 * method runs.
 */
package com.telvovik.ipivi.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telvovik.ipivi.data.model.LocationModel;
import com.swapix.pl.R;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CommonUtilsKt {

    /**
     * Finds the first element equal to item by equals and puts item itself in that slot, so a new
     * object that equals an old one takes its place. Returns that index. When nothing matches it
     * returns -1 and leaves the list untouched.
     */
    public static final <T> int updateItem(List<T> items, T item) {
        Intrinsics.checkParameterIsNotNull(items, "$this$updateItem");
        int indexOf = items.indexOf(item);
        if (indexOf >= 0) {
            items.set(indexOf, item);
        }
        return indexOf;
    }

    public static final long longOrDefault(Long value, long defaultValue) {
        return value != null ? value.longValue() : defaultValue;
    }

    /**
     * Bit 1 of mask substitutes 0 for defaultValue. For example, longOrDefault$default(null, 5, 1,
     * null) returns 0, not 5.
     */
    public static long longOrDefault$default(Long value, long defaultValue, int mask, Object unused) {
        return longOrDefault(value, (mask & 1) != 0 ? 0L : defaultValue);
    }

    /**
     * Copies a string-keyed map into a Bundle. Nested maps become nested Bundles through
     * recursion. Every other value is stored as its toString() text, so numbers and booleans come
     * back as strings, and null values are stored as null strings. Example: {"id": 7, "meta":
     * {"new": true}} gives id="7" plus a child Bundle meta holding new="true".
     */
    public static final Bundle toBundle(Map<String, ?> map) {
        Intrinsics.checkParameterIsNotNull(map, "$this$toBundle");
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                // nested maps become nested bundles
                bundle.putBundle(key, toBundle((Map<String, ?>) value));
                continue;
            }
            bundle.putString(key, value != null ? value.toString() : null);
        }
        return bundle;
    }

    /**
     * Builds a display label from a location. When both the name and the parent name are
     * non-empty, they fill the two-string format resource, parent name first. Otherwise it returns
     * the name alone, or failing that the parent name alone. Example: parent "North" and name
     * "Riverside" are passed to the format as ("North", "Riverside").
     */
    public static final String formatLocation(LocationModel locationModel, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String empty = "";
        String name = locationModel != null ? locationModel.getName() : null;
        if (!(name == null || name.length() == 0)) {
            String parentName = locationModel != null ? locationModel.getParentName() : null;
            if (!(parentName == null || parentName.length() == 0)) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String string = context.getString(R.string.common_format_two_string_with_comma_delimeter);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026ing_with_comma_delimeter)");
                Object[] formatArgs = new Object[2];
                String formatParentName;
                if (locationModel == null || (formatParentName = locationModel.getParentName()) == null) {
                    formatParentName = empty;
                }
                formatArgs[0] = formatParentName;
                String formatName;
                if (locationModel == null || (formatName = locationModel.getName()) == null) {
                    formatName = empty;
                }
                formatArgs[1] = formatName;
                String formatted = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
                return formatted;
            }
        }
        String currentName = locationModel != null ? locationModel.getName() : null;
        if (!(currentName == null || currentName.length() == 0)) {
            if (locationModel == null) {
                return empty;
            }
            String modelName = locationModel.getName();
            if (modelName == null) {
                return empty;
            }
            return modelName;
        }
        String currentParentName = locationModel != null ? locationModel.getParentName() : null;
        if (!(currentParentName == null || currentParentName.length() == 0)) {
            if (locationModel == null) {
                return empty;
            }
            String modelParentName = locationModel.getParentName();
            if (modelParentName == null) {
                return empty;
            }
            return modelParentName;
        }
        // Reached for a null model, or when the name and parent name are both null or empty.
        String notSet = context.getString(R.string.common_not_set);
        Intrinsics.checkExpressionValueIsNotNull(notSet, "context.getString(R.string.common_not_set)");
        return notSet;
    }

    /**
     * Splits only on single spaces and joins with single spaces, so runs of spaces survive as
     * empty words. Each word gets an uppercase first letter through WordCapitalizer. The limit of
     * -1 disables truncation, so the "..." marker is never added. Example: "old  town" becomes
     * "Old  Town".
     */
    public static final String capitalizeWords(String text) {
        Intrinsics.checkParameterIsNotNull(text, "$this$capitalizeWords");
        return kotlin.collections.CollectionsKt.joinToString(StringsKt.split(text, new String[]{" "}, false, 0), " ", "", "", -1, "...", WordCapitalizer.INSTANCE);
    }

    public static final Map<String, String> extractUriParameters(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "$this$extractUriParameters");
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Intrinsics.checkExpressionValueIsNotNull(queryParameterNames, "queryParameterNames");
        // The map is pre-sized from the number of names, with a floor of 16. LinkedHashMap keeps
        // the order in which getQueryParameterNames returns the names.
        Map<String, String> parameters = new LinkedHashMap<>(kotlin.ranges.RangesKt.coerceAtLeast(MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(queryParameterNames, 10)), 16));
        for (String parameterName : queryParameterNames) {
            // For a name repeated in the query, Android's getQueryParameter returns only the first
            // value, so only that one is kept. A null result is stored as an empty string.
            String queryParameter = uri.getQueryParameter(parameterName);
            if (queryParameter == null) {
                queryParameter = "";
            }
            parameters.put(parameterName, queryParameter);
        }
        return parameters;
    }

    public static final void showConfirmDialog(Activity activity, String message, Integer negativeButtonRes, int positiveButtonRes, kotlin.jvm.functions.Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$showConfirmDialog");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(action, "action");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ConfirmAlertDialog);
        builder.setMessage(message);
        // A null negativeButtonRes leaves the dialog with a positive button only.
        if (negativeButtonRes != null) {
            // The null listener still closes the dialog when the button is pressed, because
            // AlertDialog buttons dismiss the dialog by default.
            builder.setNegativeButton(activity.getString(negativeButtonRes.intValue()), null);
        }
        // action runs only when the positive button is pressed.
        builder.setPositiveButton(activity.getString(positiveButtonRes), (dialogInterface, which) -> action.invoke());
        AlertDialog alertDialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(this\u2026\n        }\n    }.create()");
        safeShowInActivity(alertDialog, activity);
    }

    /**
     * Bit 2 of mask puts the default negative label in place of negativeButtonRes, and bit 4 puts
     * the default positive label in place of positiveButtonRes. Other bits leave the arguments as
     * passed.
     */
    public static void showConfirmDialog$default(Activity activity, String message, Integer negativeButtonRes, int positiveButtonRes, kotlin.jvm.functions.Function0 action, int mask, Object unused) {
        if ((mask & 2) != 0) {
            negativeButtonRes = Integer.valueOf(R.string.alert_dialog_negative_btn);
        }
        if ((mask & 4) != 0) {
            positiveButtonRes = R.string.alert_dialog_positive_btn;
        }
        showConfirmDialog(activity, message, negativeButtonRes, positiveButtonRes, action);
    }

    public static final void safeShowInActivity(Dialog dialog, Activity activity) {
        Intrinsics.checkParameterIsNotNull(dialog, "$this$safeShow");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Showing a dialog for an activity that is finishing can fail with a window token error,
        // so the show call is skipped instead.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static final void safeShowInFragment(Dialog dialog, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(dialog, "$this$safeShow");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Activity activity = fragment.getActivity();
        // getActivity() is null when the fragment is not attached to an activity, and then nothing
        // is shown.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static final void logMessage(Object source, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Each message is prefixed with the fully qualified class name of source. A null source
        // logs nothing.
        if (source != null) {
            timber.log.Timber.d(source.getClass().getName() + ": " + message);
        }
    }

    public static final void logError(Object source, String message, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Both source and throwable must be non-null. Unlike logMessage, this does not add the
        // source's class name to the message.
        if (!(source == null || throwable == null)) {
            timber.log.Timber.e(throwable, message);
        }
    }

    public static final void logError(Object source, Throwable throwable) {
        if (!(source == null || throwable == null)) {
            timber.log.Timber.e(throwable);
        }
    }

    public static final boolean booleanOrDefault(Boolean value, boolean defaultValue) {
        return value != null ? value.booleanValue() : defaultValue;
    }

    /**
     * Bit 1 of mask replaces defaultValue with false.
     */
    public static boolean booleanOrDefault$default(Boolean value, boolean defaultValue, int mask, Object unused) {
        return booleanOrDefault(value, (mask & 1) != 0 ? false : defaultValue);
    }

    public static final boolean isPermissionGranted(Context context, String permission) {
        Intrinsics.checkParameterIsNotNull(context, "$this$isPermissionGranted");
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result, including denied, returns
        // false.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static final int parseColorOrDefault(String color, Context context, int defaultColorRes) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Null, empty or unparsable strings fall back to the color resource. Color.parseColor
        // accepts forms such as "#RRGGBB", "#AARRGGBB" and some color names, and throws
        // IllegalArgumentException for anything else, which is caught here.
        if (!(color == null || color.length() == 0)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    /**
     * Drops only the ASCII space character; tabs, line breaks and non-breaking spaces stay.
     * Example: "600 700 800" becomes "600700800".
     */
    public static final String removeSpaces(String text) {
        Intrinsics.checkParameterIsNotNull(text, "$this$removeSpace");
        StringBuilder sb = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            if (charAt != ' ') {
                sb.append(charAt);
            }
        }
        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "filterTo(StringBuilder(), predicate).toString()");
        return result;
    }

    public static final void logWarning(Object source, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (source != null) {
            timber.log.Timber.w(source.getClass().getName() + ": " + message);
        }
    }

    public static final void copyToClipboard(Context context, String coupon) {
        Intrinsics.checkParameterIsNotNull(context, "$this$toClipboardManager");
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. If the service is unavailable,
        // nothing is copied.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        // The clip is labelled with the coupon string resource and holds the coupon text
        // unchanged.
        ClipData newPlainText = ClipData.newPlainText(context.getString(R.string.coupon), coupon);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
    }

    public static final RequestBody toFormRequestBody(String text) {
        Intrinsics.checkParameterIsNotNull(text, "$this$toRequestBody");
        // Wraps the string in a request body whose media type is OkHttp's multipart/form-data
        // constant. Because that media type names no charset, OkHttp encodes the text as UTF-8.
        RequestBody create = RequestBody.create(MultipartBody.FORM, text);
        Intrinsics.checkExpressionValueIsNotNull(create, "RequestBody.create(MultipartBody.FORM, this)");
        return create;
    }

    /**
     * Shows the dialog unless the activity is finishing, as safeShowInActivity does.
     */
    public static final void showDialogOnSafely(Dialog dialog, Activity activity) {
        safeShowInActivity(dialog, activity);
    }

    /**
     * Forwards unchanged to logError(source, message, throwable), so the same null rules apply.
     */
    public static final void logErrorWithMessage(Object source, String message, Throwable throwable) {
        logError(source, message, throwable);
    }

    /**
     * Only logs the throwable through logError; nothing is rethrown.
     */
    public static final void handleException(Object source, Throwable throwable) {
        logError(source, throwable);
    }

    /**
     * logDebug and log both forward to logMessage, so they log at debug level with the class-name
     * prefix.
     */
    public static final void logDebug(Object source, String message) {
        logMessage(source, message);
    }

    public static final void log(Object source, String message) {
        logMessage(source, message);
    }

    /**
     * Same rules as logMessage, but logged at info level.
     */
    public static final void logInfo(Object source, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (source != null) {
            timber.log.Timber.i(source.getClass().getName() + ": " + message);
        }
    }
}
