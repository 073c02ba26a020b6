/*
 * Gives MVP fragments one shared way to report errors, show a progress dialog and send the user to
 * the login screen. Most error calls go to an ErrorDisplayer that is built lazily on first use
 * from this fragment and its activity at that moment. Access-denied, blocked-user and plain
 * message errors instead build their dialogs directly against the current activity. Each UI step
 * first checks that the fragment still has an activity and does nothing when it does not. The view
 * cache is emptied once the superclass has torn the view down.
 */
package com.telvovik.ipivi.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.swapix.pl.R;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public abstract class BaseErrorDialogFragment extends com.arellomobile.mvp.MvpAppCompatFragment implements BaseView {

    /**
     * Property references for the two lazy delegates: index 0 is errorDisplayer and index 1 is
     * progressDialog, both filled once by the static block.
     */
    static final kotlin.reflect.KProperty[] propertyDelegates;

    /**
     * Runs on first access only, after which kotlin.Lazy caches the result. The activity seen at
     * that first call, even a null one, stays with the displayer for the fragment's lifetime.
     */
    private final kotlin.Lazy errorDisplayer$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<ErrorDisplayer>() {

        @Override
        public final ErrorDisplayer invoke() {

            BaseErrorDialogFragment baseErrorFragment = BaseErrorDialogFragment.this;
            return new ErrorDisplayer(baseErrorFragment, baseErrorFragment.getActivity());
        }

    });

    /**
     * Reads through the lazy delegate, so every error method shares one ErrorDisplayer instance.
     */
    private final ErrorDisplayer getErrorDisplayer() {
        kotlin.Lazy delegate = this.errorDisplayer$delegate;
        kotlin.reflect.KProperty property = propertyDelegates[0];
        return (ErrorDisplayer) delegate.getValue();
    }

    /**
     * Yields null when the fragment has no activity at first access. Lazy caches that null too, so
     * later reads keep returning null and showProgress2 then does nothing.
     */
    private final kotlin.Lazy progressDialog$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<ProgressDialog>() {
        @Override
        public final ProgressDialog invoke() {
            FragmentActivity activity = BaseErrorDialogFragment.this.getActivity();
            return activity != null ? ActivityExtensionsKt.createProgressDialog(activity) : null;
        }
    });

    /**
     * May return null, so callers must check before use, as showProgress2 does.
     */
    private final ProgressDialog getProgressDialog() {
        kotlin.Lazy delegate = this.progressDialog$delegate;
        kotlin.reflect.KProperty property = propertyDelegates[1];
        return (ProgressDialog) delegate.getValue();
    }

    static {
        // The slot order here must match the indices the two getters read: 0 for errorDisplayer
        // and 1 for progressDialog.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
        PropertyReference1Impl errorDisplayerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseErrorDialogFragment.class), "errorDisplayer", "getErrorDisplayer()Lcom/telvovik/ipivi/ui/base/ErrorDisplayer;");
        Reflection.property1(errorDisplayerProperty);
        properties[0] = errorDisplayerProperty;
        PropertyReference1Impl progressDialogProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseErrorDialogFragment.class), "progressDialog", "getProgressDialog()Landroid/app/ProgressDialog;");
        Reflection.property1(progressDialogProperty);
        properties[1] = progressDialogProperty;
        propertyDelegates = properties;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first; the cached views are dropped only after it has finished.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void showAccessDeniedError() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Uses the app's alert theme, and the close button only dismisses the dialog through
            // the shared DismissClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
            builder.setMessage(R.string.common_error_access_denied);
            builder.setPositiveButton(R.string.close, DismissClickListener.INSTANCE);
            AlertDialog errorDialog = builder.create();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(errorDialog, "AlertDialog.Builder(acti\u2026 }\n            }.create()");
            CommonUtilsKt.safeShowInFragment(errorDialog, this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK for request 1 is treated as access denied
        if (requestCode == 1 && resultCode != -1) {
            // For example, a cancelled result (resultCode 0) for request 1 opens the access-denied
            // dialog, while resultCode -1 shows nothing.
            this.showAccessDeniedError();
        }

    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // A null message throws here, before the activity is even looked up.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ActivityExtensionsKt.showBlockedUserDialog(activity, message);
        }

    }

    /**
     * A null listener still lets AlertDialog close itself when OK is tapped; the button just runs
     * no extra code.
     */
    public final void showErrorDialog(String message) {
        showErrorDialog(message, null);
    }

    /**
     * Builds a themed alert with the message and a single OK button wired to listener. Nothing is
     * shown if the fragment has no activity.
     */
    public final void showErrorDialog(String message, DialogInterface.OnClickListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, listener);
            AlertDialog errorDialog = builder.create();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(errorDialog, "AlertDialog.Builder(acti\u2026r)\n            }.create()");
            CommonUtilsKt.safeShowInFragment(errorDialog, this);
        }

    }

    @Override
    public void showErrorServerResponse(String response, boolean showDialog) {
        // Passes both arguments unchanged to the shared displayer, as every displayer-backed
        // method below does.
        this.getErrorDisplayer().showErrorServerResponse(response, showDialog);
    }

    /**
     * Screens with no error view of their own show the message as a server error.
     */
    @Override
    public void showError(boolean showDialog, String message) {
        showErrorServerResponse(message, showDialog);
    }

    @Override
    public void showErrorUndefined(boolean showDialog) {
        this.getErrorDisplayer().showErrorUndefined(showDialog);
    }

    @Override
    public void showErrorNoInternetConnection(boolean showDialog) {
        this.getErrorDisplayer().showErrorNoInternetConnection(showDialog);
    }

    @Override
    public void showErrorInvalidImage(boolean showDialog, String fileName) {
        // fileName is null-checked before getErrorDisplayer, so a bad call fails without creating
        // the displayer.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        this.getErrorDisplayer().showErrorInvalidImage(showDialog, fileName);
    }

    @Override
    public void showErrorRequestTooLarge(boolean showDialog) {
        this.getErrorDisplayer().showErrorRequestTooLarge(showDialog);
    }

    @Override
    public void showErrorSsl(boolean showDialog, String exceptionId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exceptionId, "exceptionId");
        this.getErrorDisplayer().showErrorSsl(showDialog, exceptionId);
    }

    @Override
    public void showInvalidResponseError(boolean showDialog) {
        this.getErrorDisplayer().showInvalidResponseError(showDialog);
    }

    /**
     * Needs both a non-null cached dialog and a current activity. The visible flag is handed
     * straight to showDialogSafely.
     */
    public void showProgress2(boolean visible) {
        ProgressDialog progress = this.getProgressDialog();
        if (progress != null) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ActivityExtensionsKt.showDialogSafely(activity, progress, visible);
            }
        }

    }

    @Override
    public void showErrorNoConnectionServer(boolean showDialog) {
        this.getErrorDisplayer().showErrorNoConnectionServer(showDialog);
    }

    @Override
    public void goToLoginScreen(boolean withLoader) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The request code is left to its default.
            ActivityExtensionsKt.goToLoginActivity(activity, withLoader);
        }

    }

    /**
     * Entry point for calls that use default arguments. Bit 2 of mask means the listener was left
     * out, so it becomes null. A non-null marker throws because defaults cannot pass through a
     * super call. Example: mask 2 calls showErrorDialog(message, null) whatever listener was
     * passed, while mask 0 keeps the given listener.
     */
    public static void showErrorDialog$default(BaseErrorDialogFragment baseErrorDialogFragment, String message, DialogInterface.OnClickListener listener, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
        } else {
            if ((mask & 2) != 0) {
                listener = null;
            }

            baseErrorDialogFragment.showErrorDialog(message, listener);
        }
    }

    /**
     * Does nothing when the map is null.
     */
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    private HashMap viewCache;
}
