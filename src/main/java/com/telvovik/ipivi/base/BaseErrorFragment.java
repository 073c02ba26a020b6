/*
 * Gives MVP dialog fragments the same error reporting and login redirection as
 * BaseErrorDialogFragment. Most errors are funnelled to an ErrorDisplayer that is created lazily
 * from this fragment and its activity at first use. An access-denied error is not built into a
 * dialog here; it becomes a string passed to showError with showDialog false. A blocked-user error
 * first dismisses this dialog fragment and then shows the blocked dialog on the activity. The view
 * cache is emptied after the superclass's onDestroyView.
 */
package com.telvovik.ipivi.base;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.swapix.pl.R;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public abstract class BaseErrorFragment extends com.arellomobile.mvp.MvpAppCompatDialogFragment implements BaseView
{
    /**
     * Filled by the static block; getErrorDisplayer reads index 0.
     */
    static final kotlin.reflect.KProperty[] propertyDelegates;

    private HashMap viewCache;

    /**
     * Created on the first error call and then cached, so the activity seen at that moment, even a
     * null one, stays with the displayer.
     */
    private final kotlin.Lazy errorDisplayer$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<ErrorDisplayer>() {
        @Override
        public final ErrorDisplayer invoke() {
            return new ErrorDisplayer(BaseErrorFragment.this, BaseErrorFragment.this.getActivity());
        }
    });

    {
        // The progress dialog delegate is created here but this fragment does not keep it
        kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<ProgressDialog>() {
            @Override
            public final ProgressDialog invoke() {
                FragmentActivity activity = BaseErrorFragment.this.getActivity();
                return activity != null ? ActivityExtensionsKt.createProgressDialog(activity) : null;
            }
        });
    }

    private final ErrorDisplayer getErrorDisplayer() {
        kotlin.Lazy delegate = this.errorDisplayer$delegate;
        kotlin.reflect.KProperty property = propertyDelegates[0];
        return (ErrorDisplayer) delegate.getValue();
    }

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
        PropertyReference1Impl errorDisplayerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseErrorFragment.class), "errorDisplayer", "getErrorDisplayer()Lcom/telvovik/ipivi/ui/base/ErrorDisplayer;");
        Reflection.property1(errorDisplayerProperty);
        properties[0] = errorDisplayerProperty;
        PropertyReference1Impl progressDialogProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseErrorFragment.class), "progressDialog", "getProgressDialog()Landroid/app/ProgressDialog;");
        Reflection.property1(progressDialogProperty);
        properties[1] = progressDialogProperty;
        propertyDelegates = properties;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void showAccessDeniedError() {
        // Returns early when detached, because getString needs the fragment to be attached to a
        // context.
        if (getActivity() != null) {
            String accessDeniedErrorMessage = getString(R.string.common_error_access_denied);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) accessDeniedErrorMessage, "getString(R.string.common_error_access_denied)");
            // Passes showDialog as false, so unlike BaseErrorDialogFragment no AlertDialog is
            // built in this class.
            showError(false, accessDeniedErrorMessage);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
        // Dismissal comes first and happens even when the activity check below fails, so the
        // dialog closes without any blocked-user dialog replacing it.
        super.dismiss();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityExtensionsKt.showBlockedUserDialog(activity, message);
        }

    }

    @Override
    public void showErrorServerResponse(String response, boolean showDialog) {
        // Every displayer-backed method here passes its arguments through unchanged to the shared
        // instance.
        this.getErrorDisplayer().showErrorServerResponse(response, showDialog);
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
        // fileName, like exceptionId below, is null-checked before the displayer is touched.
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

    @Override
    public void showErrorNoConnectionServer(boolean showDialog) {
        this.getErrorDisplayer().showErrorNoConnectionServer(showDialog);
    }

    @Override
    public void goToLoginScreen(boolean removeToken) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // removeToken goes in as goToLoginActivity's second argument, the same slot that
            // BaseErrorDialogFragment fills with withLoader.
            ActivityExtensionsKt.goToLoginActivity(activity, removeToken);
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
}
