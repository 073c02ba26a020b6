/*
 * Launch screen that applies the app language, shows update prompts or errors, resolves a Facebook
 * deep link and then hands over to MainActivity. onCreate passes the stored language to the
 * presenter. updateLanguage applies it and asks the presenter for the main screen, and
 * checkFacebookDeferredApplinks ends in startMain, which forwards the extras and closes this
 * screen. SplashPresenterProvider injects the presenter into mPresenter, and each dialog shown is
 * kept in one field so onPause can cancel it.
 */
package com.telvovik.ipivi.ui.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.base.BasePresenter;
import com.telvovik.ipivi.di.splash.SplashModule;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.main.model.CompositeMainScreenModel;
import com.telvovik.ipivi.util.Language;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util3.IntentLauncher;
import com.telvovik.ipivi.util3.LanguageManager;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.swapix.pl.R;

public final class SplashActivity extends BaseAppActivity implements SplashView {
    /**
     * Each show method overwrites this field, so onPause cancels only the most recent dialog.
     */
    private AlertDialog dialog;
    /**
     * Kept public and named mPresenter because SplashPresenterProvider assigns it directly by that
     * name; it holds null until that binding runs.
     */
    public SplashPresenter mPresenter;

    /**
     * Copies every extra from the launch intent so MainActivity sees the same payload, then adds
     * the start data and deep link only when present. finish() removes the splash screen from the
     * back stack, so Back does not return here.
     */
    private final void startMain(CompositeMainScreenModel mainArgs, Uri deeplink) {
        Intent startMain = new Intent(this, MainActivity.class);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            startMain.putExtras(extras);
        }
        if (mainArgs != null) {
            startMain.putExtra("extra_start_data", mainArgs);
        }
        if (deeplink != null) {
            startMain.putExtra("fb_deeplink_uri", deeplink);
        }
        startActivity(startMain);
        finish();
    }

    @Override
    public void showPartBlockApp() {
        // Cannot be cancelled, so Back and taps outside do nothing; the user must pick update,
        // remind later or skip, and each choice goes to the presenter.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setMessage(R.string.update_version_part_block_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.common_update, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                getMPresenter().goToUpdateApp();
            }
        });
        builder.setNegativeButton(R.string.common_remind_later, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                getMPresenter().postponeUpdateApp();
            }
        });
        builder.setNeutralButton(R.string.common_skip, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                getMPresenter().skipUpdateApp();
            }
        });
        AlertDialog alertDialog = builder.create();
        CommonUtilsKt.showDialogOnSafely(alertDialog, this);
        dialog = alertDialog;
    }

    @Override
    public void checkFacebookDeferredApplinks(final CompositeMainScreenModel mainArgs) {
        // Without an initialized SDK the deferred lookup is skipped, and the main screen opens
        // with no deep link.
        if (FacebookSdk.isInitialized()) {
            // Prefer the deferred app link target, then the launch intent's data
            AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                @Override
                public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    Intent intent = getIntent();
                    Uri dataDeeplink = intent.getData();
                    if (appLinkData != null) {
                        Uri dataFb = appLinkData.getTargetUri();
                        CommonUtilsKt.logDebug((Object) SplashActivity.this,
                                "FB deferred deeplink target uri: " + dataFb);
                        SplashPresenter presenter = getMPresenter();
                        // The flag is true only in this deferred branch and false for the intent's
                        // own data.
                        presenter.collectCourier(dataFb, true);
                        startMain(mainArgs, dataFb);
                    } else {
                        SplashActivity activity = SplashActivity.this;
                        if (dataDeeplink != null) {
                            CommonUtilsKt.logDebug((Object) activity, "FB regular deeplink uri: " + dataDeeplink);
                            getMPresenter().collectCourier(dataDeeplink, false);
                            startMain(mainArgs, dataDeeplink);
                        } else {
                            CommonUtilsKt.logDebug((Object) activity, "FB deeplink uri: null");
                            startMain(mainArgs, null);
                        }
                    }
                }
            });
        } else {
            CommonUtilsKt.logDebug((Object) this, "FB SDK is still not initialized");
            startMain(mainArgs, null);
        }
    }

    @Override
    public void showError(boolean isTransfer, String message) {
        // Plain message dialog whose OK button just closes it; unlike the update prompts it can
        // also be cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        AlertDialog alertDialog = builder.create();
        CommonUtilsKt.showDialogOnSafely(alertDialog, this);
        dialog = alertDialog;
    }

    @Override
    public void goToUpdateApp() {
        IntentLauncher.openGooglePlay(this);
    }

    @Override
    public void showFullBlockApp() {
        // Update is the only button and the dialog cannot be cancelled, so nothing in the dialog
        // lets the user close it without updating. Leaving the screen still runs onPause, which
        // cancels it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setMessage(R.string.update_version_full_block_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.common_update, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                getMPresenter().goToUpdateApp();
            }
        });
        AlertDialog alertDialog = builder.create();
        CommonUtilsKt.showDialogOnSafely(alertDialog, this);
        dialog = alertDialog;
    }

    @Override
    public void showLoading(boolean isShown) {
        ProgressBar bar;
        int visibility;
        if (isShown) {
            bar = (ProgressBar) findViewById(ViewIds.progress);
            // 0 and 8 are View.VISIBLE and View.GONE, so hiding the bar also frees its layout
            // space.
            visibility = 0;
        } else {
            bar = (ProgressBar) findViewById(ViewIds.progress);
            visibility = 8;
        }
        bar.setVisibility(visibility);
    }

    public final SplashPresenter getMPresenter() {
        return mPresenter;
    }

    public final SplashPresenter providePresenter() {
        // Builds a fresh presenter from the application component extended with a new
        // SplashModule; the binder calls this whenever the MVP library needs a presenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new SplashModule()).presenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Starts the flow by giving the presenter the language read from LanguageManager; moving
        // on to the main screen happens in updateLanguage.
        mPresenter.updateLanguage(LanguageManager.INSTANCE.getLanguage(this));
    }

    @Override
    protected void onDestroy() {
        BasePresenter presenter = mPresenter;
        // Lets the presenter release its extra data before the activity is torn down.
        presenter.destroyAuxiliaryData();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // cancel, unlike dismiss, also fires any cancel listener. It drops the prompt when the
            // user leaves, for example to the store.
            dialog.cancel();
        }
    }

    @Override
    public void updateLanguage(String language) {
        // Saves the language first and then reads it back, so Language.current holds the stored
        // value before the presenter moves on.
        LanguageManager.INSTANCE.setLanguage(this, language);
        Language.Companion.setCurrent(LanguageManager.INSTANCE.getLanguage(this));
        mPresenter.goToMainScreen();
    }
}
