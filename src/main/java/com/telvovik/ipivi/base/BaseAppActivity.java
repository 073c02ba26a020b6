/*
 * Base screen for the app's activities. It applies the saved language before any resource loads
 * and sets the title from the manifest label. It implements AppDialogView by sending most error
 * callbacks to a lazily built ErrorDisplayer and the rest to AlertDialogs shown through
 * CommonUtilsKt.safeShowInActivity. A progress dialog and a rate-app dialog are also built on
 * first use and reused for the activity's lifetime. Subclasses turn on rate and share prompts at
 * resume by overriding shouldResumePresenter or shouldRefreshPresenter, which needs
 * mBaseAppDialogPresenter set beforehand. Language changes go through restartWithLanguage, which
 * stores the language and relaunches MainActivity.
 */
package com.telvovik.ipivi.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.di.sharerate.ShareRateModule;
import com.telvovik.ipivi.rating.AbstractRatingPresenter;
import com.telvovik.ipivi.rateapp.RateAppDialogFragment;
import com.telvovik.ipivi.shareapp.ShareDialog;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util3.LanguageManager;
import com.swapix.pl.R;

import kotlin.jvm.internal.Reflection;

public abstract class BaseAppActivity extends com.arellomobile.mvp.MvpAppCompatActivity implements AppDialogView {
    /**
     * Property handles for the three lazy members, by index: 0 rateAppDialog, 1 progressDialog, 2
     * errorDisplayer; each private getter reads the entry at its own index.
     */
    static final kotlin.reflect.KProperty[] propertyReferences;
    /**
     * Presenter that onResume calls; it has to be assigned before onResume whenever
     * shouldResumePresenter or shouldRefreshPresenter returns true, otherwise onResume throws
     * UninitializedPropertyAccessException.
     */
    public AbstractRatingPresenter mBaseAppDialogPresenter;
    private final kotlin.Lazy errorDisplayerLazy;
    private final kotlin.Lazy progressDialogLazy;
    /**
     * The rate-app fragment is created on the first showRateAppDialog call, and that same instance
     * is shown again on every later call.
     */
    private final kotlin.Lazy rateAppDialogLazy = kotlin.LazyKt.lazy(() -> RateAppDialogFragment.Companion.newInstance());

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        kotlin.jvm.internal.PropertyReference1Impl rateAppDialogProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseAppActivity.class), "rateAppDialog", "getRateAppDialog()Lcom/telvovik/ipivi/ui/rate_app_dialog/RateAppDialogFragment;");
        Reflection.property1(rateAppDialogProperty);
        kotlin.jvm.internal.PropertyReference1Impl progressDialogProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseAppActivity.class), "progressDialog", "getProgressDialog()Landroid/app/ProgressDialog;");
        Reflection.property1(progressDialogProperty);
        kotlin.jvm.internal.PropertyReference1Impl errorDisplayerProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseAppActivity.class), "errorDisplayer", "getErrorDisplayer()Lcom/telvovik/ipivi/ui/base/ErrorDisplayer;");
        Reflection.property1(errorDisplayerProperty);
        propertyReferences = new kotlin.reflect.KProperty[]{rateAppDialogProperty, progressDialogProperty, errorDisplayerProperty};
        // Runs once when the class loads, so AppCompat's loading of vector drawables from
        // resources is switched on process-wide before any subclass instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public BaseAppActivity() {
        kotlin.Lazy progressLazy;
        kotlin.Lazy errorLazy;
        // The lambdas capture this but run only on the first getValue, so the progress dialog and
        // ErrorDisplayer are built once the activity is in use, not while it is being constructed.
        progressLazy = kotlin.LazyKt.lazy(() -> ActivityExtensionsKt.createProgressDialog((Activity )BaseAppActivity.this));
        progressDialogLazy = progressLazy;
        errorLazy = kotlin.LazyKt.lazy(() -> {
            BaseAppActivity this_ = BaseAppActivity.this;
            return new ErrorDisplayer(this_, (Activity) this_);
        });
        errorDisplayerLazy = errorLazy;
    }

    /**
     * Default-argument bridge for showErrorDialog: bit 2 of mask resets cancelable to true and bit
     * 4 resets listener to null. For example, mask 6 calls showErrorDialog(message, true, null)
     * whatever values were passed, and any non-null handler throws.
     */
    public static void showErrorDialog$default(BaseAppActivity activity, String message, boolean cancelable,
            DialogInterface.OnClickListener listener, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
        }
        activity.showErrorDialog(message, (mask & 2) != 0 ? true : cancelable, (mask & 4) != 0 ? null : listener);
    }

    /**
     * The same default-argument bridge for showDialog, which the screens call directly.
     */
    public static void showDialog$default(BaseAppActivity activity, String message, boolean cancelable,
            DialogInterface.OnClickListener listener, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showDialog");
        }
        activity.showDialog(message, (mask & 2) != 0 ? true : cancelable, (mask & 4) != 0 ? null : listener);
    }

    /**
     * The bridge under the name some screens call it by.
     */
    public static void showDialog(BaseAppActivity activity, String message, boolean cancelable,
            DialogInterface.OnClickListener listener, int mask, Object handler) {
        showDialog$default(activity, message, cancelable, listener, mask, handler);
    }

    /**
     * Each getter returns its lazy's value, creating it on the first call; kotlin.LazyKt.lazy
     * defaults to a synchronized initializer, so later calls get the same object.
     */
    private final ErrorDisplayer getErrorDisplayer() {
        kotlin.Lazy lazy;
        lazy = errorDisplayerLazy;
        kotlin.reflect.KProperty property;
        property = propertyReferences[2];
        return (ErrorDisplayer) lazy.getValue();
    }

    private final ProgressDialog getProgressDialog() {
        kotlin.Lazy lazy;
        lazy = progressDialogLazy;
        kotlin.reflect.KProperty property;
        property = propertyReferences[1];
        return (ProgressDialog) lazy.getValue();
    }

    private final RateAppDialogFragment getRateAppDialog() {
        kotlin.Lazy lazy;
        lazy = rateAppDialogLazy;
        kotlin.reflect.KProperty property;
        property = propertyReferences[0];
        return (RateAppDialogFragment) lazy.getValue();
    }

    /**
     * Reads this activity's manifest entry and, when it declares a label resource, sets it as the
     * title. setTitle(int) resolves the string through this activity's resources, which
     * attachBaseContext wrapped with the saved language. A labelRes of 0 means there is no label
     * resource, so the title is left as it is.
     */
    private void applyActivityLabel() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(
                    getComponentName(),
                    PackageManager.GET_META_DATA
            );
            if (info.labelRes != 0) {
                setTitle(info.labelRes);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A missing component is only logged; onCreate carries on with the current title.
            CommonUtilsKt.logError(this, e);
        }
    }

    @Override
    public void showAccessDeniedError() {
        // Access-denied message with a Close button that only dismisses it; onActivityResult shows
        // it when request 1 comes back without RESULT_OK.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setMessage((int) R.string.common_error_access_denied);
        builder.setPositiveButton(R.string.close, (DialogInterface.OnClickListener) (dialog, i) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) dialog, "AlertDialog.Builder(this…ss() }\n        }.create()");
        CommonUtilsKt.safeShowInActivity(dialog, (Activity) this);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
        // Blocked-user messages go to the ActivityExtensionsKt dialog instead of to
        // ErrorDisplayer.
        ActivityExtensionsKt.showBlockedUserDialog(this, message);
    }

    @Override
    public void showErrorServerResponse(String message, boolean showDialog) {
        // Server, invalid response, connection, SSL, image-size, image and undefined errors all go
        // to the one ErrorDisplayer, with showDialog passed through unchanged.
        getErrorDisplayer().showErrorServerResponse(message, showDialog);
    }

    /**
     * Screens with no error view of their own show the message as a server error.
     */
    @Override
    public void showError(boolean showDialog, String message) {
        showErrorServerResponse(message, showDialog);
    }

    /**
     * A cancelable message with an OK button that only closes it (showDialog's defaults).
     */
    protected final void showDialog(String message) {
        showDialog(message, true, null);
    }

    /**
     * Every message dialog in this class ends up here: themed with MyAlertDialogTheme, with a
     * single OK button that runs listener (with a null listener the click just closes the dialog),
     * and shown through safeShowInActivity instead of show().
     */
    protected final void showDialog(String message, boolean cancelable, DialogInterface.OnClickListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
        AlertDialog.Builder builderOnCreateDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builderOnCreateDialog.setMessage((CharSequence) message);
        builderOnCreateDialog.setCancelable(cancelable);
        builderOnCreateDialog.setPositiveButton(R.string.ok, listener);
        AlertDialog alertDialog = builderOnCreateDialog.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) alertDialog, "AlertDialog.Builder(this…tener)\n        }.create()");
        CommonUtilsKt.safeShowInActivity(alertDialog, (Activity) this);
    }

    @Override
    public void showInvalidResponseError(boolean showDialog) {
        getErrorDisplayer().showInvalidResponseError(showDialog);
    }

    @Override
    protected void attachBaseContext(Context base) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(base, "base");
        // Wrapping here, before the activity reads any resource, makes strings, layouts and the
        // title load in the language LanguageManager saved; restartWithLanguage relies on this for
        // the new language to take effect after the relaunch.
        super.attachBaseContext(LanguageManager.INSTANCE.wrapWithSavedLanguage(base));
    }

    /**
     * An error message with an OK button that only closes it.
     */
    public final void showErrorDialog(String message, boolean cancelable) {
        showErrorDialog(message, cancelable, null);
    }

    /**
     * A message with an OK button that calls listener.
     */
    protected final void showMessageDialog(String message, boolean cancelable, DialogInterface.OnClickListener listener) {
        showDialog(message, cancelable, listener);
    }

    /**
     * Makes toolbar the action bar, with the up button that the screens handle as back.
     */
    protected void setupToolbar(androidx.appcompat.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, in which case no up button is turned on.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void showErrorDialog(String message, boolean cancelable, DialogInterface.OnClickListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(message, "message");
        // Same dialog as showDialog; showErrorDialog$default and the two-argument overload route
        // through here.
        showDialog(message, cancelable, listener);
    }

    @Override
    public void showErrorNoInternetConnection(boolean showDialog) {
        getErrorDisplayer().showErrorNoInternetConnection(showDialog);
    }

    @Override
    public void showErrorInvalidImage(boolean showDialog, String fileName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        getErrorDisplayer().showErrorInvalidImage(showDialog, fileName);
    }

    @Override
    public void showErrorRequestTooLarge(boolean showDialog) {
        getErrorDisplayer().showErrorRequestTooLarge(showDialog);
    }

    @Override
    public void showErrorSsl(boolean showDialog, String exceptionId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(exceptionId, "exceptionId");
        getErrorDisplayer().showErrorSsl(showDialog, exceptionId);
    }

    /**
     * Saves the language, then starts MainActivity with extra_language_changed set. Flags
     * 268468224 are FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the current task is
     * cleared and screens are rebuilt through attachBaseContext in the new language.
     */
    public final boolean restartWithLanguage(String language, boolean shouldKillProcess) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(language, "language");
        LanguageManager.INSTANCE.setLanguage((Context) this, language);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extra_language_changed", true);
        startActivity(intent.addFlags(268468224));
        // Without killing the process the method returns true; with it, System.exit(0) ends the
        // process after the relaunch has been requested.
        if (!shouldKillProcess) {
            return true;
        }
        System.exit(0);
        // System.exit does not return normally, so this throw is never reached; it only gives the
        // method an ending without a return value.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    public void showShareAppDialog(int step) {
        // Only steps 1 and 2 show a dialog, each under its own fragment tag; any other step shows
        // nothing.
        if (step == 1) {
            ShareDialog.Companion companion = ShareDialog.Companion;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
            companion.show(supportFragmentManager, "com.telvovik.ipivi.ui.dialogs.ShareDialogStep1");
        }
        if (step == 2) {
            ShareDialog.Companion companion = ShareDialog.Companion;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
            companion.show(supportFragmentManager, "com.telvovik.ipivi.ui.dialogs.ShareDialogStep2");
        }
    }

    @Override
    public void showErrorUndefined(boolean showDialog) {
        getErrorDisplayer().showErrorUndefined(showDialog);
    }

    /**
     * The name the screens' views declare for showProgress.
     */
    public void showProgressDialog(boolean show) {
        showProgress(show);
    }

    public void showProgress(boolean showProgress) {
        // showDialogSafely always receives the same ProgressDialog, which is created on the first
        // call, together with the flag passed in.
        ActivityExtensionsKt.showDialogSafely(this, getProgressDialog(), showProgress);
    }

    @Override
    public void showErrorNoConnectionServer(boolean showDialog) {
        getErrorDisplayer().showErrorNoConnectionServer(showDialog);
    }

    @Override
    public void goToLoginScreen(boolean removeToken) {
        ActivityExtensionsKt.goToLoginActivity(this, removeToken);
    }

    public final AbstractRatingPresenter createRatingPresenter() {
        // Builds a new presenter on each call, from the app-wide component extended with a fresh
        // ShareRateModule; onResume reads only mBaseAppDialogPresenter, so the result has to be
        // stored there.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new ShareRateModule()).getPresenter();
    }

    /**
     * The loading state that the navigator sets is shown as the progress dialog.
     */
    public void setLoadingState(boolean loading) {
        showProgress(loading);
    }

    protected boolean shouldResumePresenter() {
        // Both hooks return false here, so onResume touches mBaseAppDialogPresenter only in
        // subclasses that override them.
        return false;
    }

    protected boolean shouldRefreshPresenter() {
        return false;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is checked. Any result other than RESULT_OK (-1), including a cancel
        // (0), shows the access-denied dialog. super runs first so fragments still receive the
        // result.
        if (requestCode == 1 && resultCode != -1) {
            showAccessDeniedError();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Mode 1 is MODE_NIGHT_NO. It is set before super.onCreate so the day theme is in place
        // when AppCompat sets up the activity.
        AppCompatDelegate.setDefaultNightMode(1);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when the activity is set up and can take a title.
        applyActivityLabel();
    }

    protected void onResume() {
        super.onResume();
        // The rate check and the share check are independent, so a subclass that enables both gets
        // both presenter calls on every resume, rate first.
        if (shouldResumePresenter()) {
            AbstractRatingPresenter abstractRatingPresenter = mBaseAppDialogPresenter;
            if (abstractRatingPresenter != null) {
                abstractRatingPresenter.showRateAppIfNeeded();
            } else {
                // Kotlin's lateinit check throws UninitializedPropertyAccessException itself, so
                // the throw null after it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBaseAppDialogPresenter");
                throw null;
            }
        }
        if (shouldRefreshPresenter()) {
            AbstractRatingPresenter abstractRatingPresenter2 = mBaseAppDialogPresenter;
            if (abstractRatingPresenter2 != null) {
                abstractRatingPresenter2.showShareAppIfNeeded();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBaseAppDialogPresenter");
                throw null;
            }
        }
    }

    @Override
    public void showRateAppDialog() {
        // An earlier rate dialog under the same tag is removed in this same transaction before the
        // lazy instance is shown, so at most one copy is attached; addToBackStack lets back pop
        // the dialog like a transaction.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) beginTransaction, "supportFragmentManager.beginTransaction()");
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("com.telvovik.ipivi.ui.rate_app_dialog.RateAppDialogFragment");
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
        }
        beginTransaction.addToBackStack((String) null);
        getRateAppDialog().show(beginTransaction, "com.telvovik.ipivi.ui.rate_app_dialog.RateAppDialogFragment");
    }
}
