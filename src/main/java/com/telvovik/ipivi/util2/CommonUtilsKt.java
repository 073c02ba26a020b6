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

import j.d0.m_2;
import j.r;
import j.s.y;
import j.w.d.j_2;
import j.w.d.v;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CommonUtilsKt {

    public static final <T> int updateItem(List<T> items, T item) {
        j_2.b(items, "$this$updateItem");
        int indexOf = items.indexOf(item);
        if (indexOf >= 0) {
            items.set(indexOf, item);
        }
        return indexOf;
    }

    public static final long longOrDefault(Long value, long defaultValue) {
        return value != null ? value.longValue() : defaultValue;
    }

    public static long longOrDefault$default(Long value, long defaultValue, int mask, Object unused) {
        return longOrDefault(value, (mask & 1) != 0 ? 0L : defaultValue);
    }

    public static final Bundle toBundle(Map<String, ?> map) {
        j_2.b(map, "$this$toBundle");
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

    public static final String formatLocation(LocationModel locationModel, Context context) {
        j_2.b(context, "context");
        String empty = "";
        String name = locationModel != null ? locationModel.getName() : null;
        if (!(name == null || name.length() == 0)) {
            String parentName = locationModel != null ? locationModel.getParentName() : null;
            if (!(parentName == null || parentName.length() == 0)) {
                v stringCompanion = v.a;
                String string = context.getString(R.string.common_format_two_string_with_comma_delimeter);
                j_2.a(string, "context.getString(R.stri\u2026ing_with_comma_delimeter)");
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
                j_2.a(formatted, "java.lang.String.format(format, *args)");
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
        String notSet = context.getString(R.string.common_not_set);
        j_2.a(notSet, "context.getString(R.string.common_not_set)");
        return notSet;
    }

    public static final String capitalizeWords(String text) {
        j_2.b(text, "$this$capitalizeWords");
        return j.s.i_2.a(m_2.a(text, new String[]{" "}, false, 0, 6, null), "", null, null, 0, null, WordCapitalizer.INSTANCE, 30, null);
    }

    public static final Map<String, String> extractUriParameters(Uri uri) {
        j_2.b(uri, "$this$extractUriParameters");
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        j_2.a(queryParameterNames, "queryParameterNames");
        Map<String, String> parameters = new LinkedHashMap<>(j.a0.e_2.a(y.a(j.s.i_2.a(queryParameterNames, 10)), 16));
        for (String parameterName : queryParameterNames) {
            String queryParameter = uri.getQueryParameter(parameterName);
            if (queryParameter == null) {
                queryParameter = "";
            }
            parameters.put(parameterName, queryParameter);
        }
        return parameters;
    }

    public static final void showConfirmDialog(Activity activity, String message, Integer negativeButtonRes, int positiveButtonRes, j.w.c.a_2<r> action) {
        j_2.b(activity, "$this$showConfirmDialog");
        j_2.b(message, "message");
        j_2.b(action, "action");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ConfirmAlertDialog);
        builder.setMessage(message);
        if (negativeButtonRes != null) {
            builder.setNegativeButton(activity.getString(negativeButtonRes.intValue()), null);
        }
        builder.setPositiveButton(activity.getString(positiveButtonRes), (dialogInterface, which) -> action.invoke());
        AlertDialog alertDialog = builder.create();
        j_2.a(alertDialog, "AlertDialog.Builder(this\u2026\n        }\n    }.create()");
        safeShow(alertDialog, activity);
    }

    public static void showConfirmDialog$default(Activity activity, String message, Integer negativeButtonRes, int positiveButtonRes, j.w.c.a_2 action, int mask, Object unused) {
        if ((mask & 2) != 0) {
            negativeButtonRes = Integer.valueOf(R.string.alert_dialog_negative_btn);
        }
        if ((mask & 4) != 0) {
            positiveButtonRes = R.string.alert_dialog_positive_btn;
        }
        showConfirmDialog(activity, message, negativeButtonRes, positiveButtonRes, action);
    }

    public static final void safeShow(Dialog dialog, Activity activity) {
        j_2.b(dialog, "$this$safeShow");
        j_2.b(activity, "activity");
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static final void safeShowInFragment(Dialog dialog, Fragment fragment) {
        j_2.b(dialog, "$this$safeShow");
        j_2.b(fragment, "fragment");
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static final void logMessage(Object source, String message) {
        j_2.b(message, "message");
        if (source != null) {
            o.a.a_2.a(source.getClass().getName() + ": " + message);
        }
    }

    public static final void logError(Object source, String message, Throwable throwable) {
        j_2.b(message, "message");
        if (!(source == null || throwable == null)) {
            o.a.a_2.a(throwable, message);
        }
    }

    public static final void logThrowable(Object source, Throwable throwable) {
        if (!(source == null || throwable == null)) {
            o.a.a_2.a(throwable);
        }
    }

    public static final boolean booleanOrDefault(Boolean value, boolean defaultValue) {
        return value != null ? value.booleanValue() : defaultValue;
    }

    public static boolean booleanOrDefault$default(Boolean value, boolean defaultValue, int mask, Object unused) {
        return booleanOrDefault(value, (mask & 1) != 0 ? false : defaultValue);
    }

    public static final boolean isPermissionGranted(Context context, String permission) {
        j_2.b(context, "$this$isPermissionGranted");
        j_2.b(permission, "permission");
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static final int parseColorOrDefault(String color, Context context, int defaultColorRes) {
        j_2.b(context, "context");
        if (!(color == null || color.length() == 0)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    public static final String removeSpace(String text) {
        j_2.b(text, "$this$removeSpace");
        StringBuilder sb = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            if (charAt != ' ') {
                sb.append(charAt);
            }
        }
        String result = sb.toString();
        j_2.a(result, "filterTo(StringBuilder(), predicate).toString()");
        return result;
    }

    public static final void reportMessage(Object source, String message) {
        j_2.b(message, "message");
        if (source != null) {
            o.a.a_2.b(source.getClass().getName() + ": " + message);
        }
    }

    public static final void toClipboardManager(Context context, String coupon) {
        j_2.b(context, "$this$toClipboardManager");
        j_2.b(coupon, "coupon");
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        ClipData newPlainText = ClipData.newPlainText(context.getString(R.string.coupon), coupon);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
    }

    public static final RequestBody toRequestBody(String text) {
        j_2.b(text, "$this$toRequestBody");
        RequestBody create = RequestBody.create(MultipartBody.FORM, text);
        j_2.a(create, "RequestBody.create(MultipartBody.FORM, this)");
        return create;
    }
}
