/*
 * Reads feature values from Firebase Remote Config and hands them out as RxJava Singles.
 * fetchConfig sets a one-hour minimum fetch interval and the XML defaults, then starts an
 * asynchronous fetch-and-activate whose outcome is only logged. The three billing-screen types and
 * the contact type are read when the getter is called, with 0 swapped for a fixed default through
 * the shared Callable instances; the share-dialog type and the VIN flag are read when the Single
 * is subscribed.
 */
package com.telvovik.ipivi.service2;

import android.content.Context;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.swapix.pl.R;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteConfigSourceImpl implements RemoteConfigSource {

    private final FirebaseRemoteConfig remoteConfig;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public Single<Long> getShareAppDialogType() {
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // Read at subscription, so a Single created before activation still sees values
                // activated later.
                return remoteConfig.getLong("share_app_dialog_type_code");
            }
        });
        return single;
    }

    public Single<Long> getBillingTypeScreen2() {
        Single<Long> single;
        // Read immediately, so the returned Single keeps this value even if a later fetch
        // activates a different one.
        long typeSubScreen = remoteConfig.getLong("billing_type_screen_2");
        // 0 means no remote value, so the default screen type is used
        if (typeSubScreen == 0) {
            // Example: a stored 0 yields 1 here, while a stored 4 is returned as 4.
            single = Single.fromCallable(DefaultScreenTwoCallable.INSTANCE);
        } else {
            single = Single.fromCallable(new ScreenTwoValueCallable(typeSubScreen));
        }
        return single;
    }

    public Single<Boolean> isMandatoryVin() {
        Single<Boolean> single = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return remoteConfig.getBoolean("mandatory_vin");
            }
        });
        return single;
    }

    @Override
    public Single<Long> getBillingTypeScreen3() {
        long typeSubScreen = remoteConfig.getLong("billing_type_screen_3");
        Single single;
        if (typeSubScreen == 0) {
            single = Single.fromCallable(DefaultScreenThreeCallable.INSTANCE);
        } else {
            single = Single.fromCallable(new ScreenThreeValueCallable(typeSubScreen));
        }
        return single;
    }

    @Override
    public Single<Long> getContactWithSellersType() {
        Single<Long> single;
        long typeContact = remoteConfig.getLong("type_contact_with_sellers");
        if (typeContact == 0) {
            // A 0 here becomes the fixed default 2 instead of the screen default 1.
            single = Single.fromCallable(ContactSellersDefaultCallable.INSTANCE);
        } else {
            single = Single.fromCallable(new ContactSellersValueCallable(typeContact));
        }
        return single;
    }

    public void fetchConfig() {
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // Remote values are fetched from the server at most once per 3600 seconds, one hour.
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        // Settings and defaults are applied asynchronously and not awaited before the fetch
        // starts.
        remoteConfig.setConfigSettingsAsync(configSettings.build());
        this.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        try {
            this.remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // Successful tasks log whether new values were activated; failures are only
                    // logged, so getters keep returning defaults or previously activated values.
                    if (task.isSuccessful()) {
                        Boolean bool = task.getResult();
                        CommonUtilsKt.logDebug(RemoteConfigSourceImpl.this, "Config params updated: " + bool);
                    } else {
                        CommonUtilsKt.logDebug(RemoteConfigSourceImpl.this, "Fetch failed");
                    }
                }
            });
        } catch (Exception e2) {
            String message = e2.getMessage();
            // Falls back to a fixed text when the exception carries no message.
            CommonUtilsKt.logError(this, message == null ? "RemoteConfig Exception" : message, e2);
        }
    }

    public Single<Long> getBillingTypeScreen1() {
        Single<Long> single;
        long typeSubScreen = remoteConfig.getLong("billing_type_screen_1");
        if (typeSubScreen == 0) {
            single = Single.fromCallable(DefaultScreenOneCallable.INSTANCE);
        } else {
            single = Single.fromCallable(new ScreenOneValueCallable(typeSubScreen));
        }
        return single;
    }

    public RemoteConfigSourceImpl(final Context context, final FirebaseRemoteConfig firebaseRemoteConfig) {
        this.remoteConfig = firebaseRemoteConfig;
    }
}
