/*
 * Decides when to show a rate-app prompt and keeps every counter, status and time it needs in
 * AppSettingsStorage. The constructor subscribes to app-opened events to count openings,
 * shouldShowRateApp reads the stored state, and postponeRateApp and scheduleRateApp advance the
 * remind and skip statuses and their due times. Apart from shouldShowRateApp and the shown flag,
 * each write runs only when the returned Single is subscribed, and runs again on every
 * subscription.
 */
package com.telvovik.ipivi.service2;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.data.local.database.AppSettingsStorage;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * RateAppStore implementation, which store rate app data in AppSettingsStorage.
 */
public final class RateAppStoreImpl implements RateAppStore {

    /**
     * Holds the app-opened subscription; it stays null when the prompt was disabled at
     * construction and is cleared by clearRateApp.
     */
    private Disposable subscription;
    private final AppSettingsStorage settingsStore;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Advances the remind status 0 to 3 to 7, with 7 staying at 7, and returns timeInSeconds plus
     * the wait: 259200000 / 1000 = 259200 seconds, three days, for the first postpone and 604800
     * seconds, one week, after that. Any other stored status is left as is and returns 0 rather
     * than a time.
     */
    private long computePostponeTime(long timeInSeconds) {
        long remindTime = 0L;
        int remindStatus = settingsStore.getRatingAppShowRemindStatus();
        switch (remindStatus) {
            case 0:
                settingsStore.setRatingAppShowRemindStatus(3);
                remindTime = 259200000 / 1000;
                break;

            case 3:
                settingsStore.setRatingAppShowRemindStatus(7);
                remindTime = (long) 60 * 60 * 24 * 7;
                break;

            case 7:
                settingsStore.setRatingAppShowRemindStatus(7);
                remindTime = (long) 60 * 60 * 24 * 7;
                break;

            default:
                return remindTime;
        }

        return timeInSeconds + remindTime;
    }

    public RateAppStoreImpl(final AppSettingsStorage settingsStore) {
        this.settingsStore = settingsStore;
        // Openings are counted only when the prompt was enabled at construction; enabling it later
        // does not start counting.
        if (!settingsStore.isRateAppDisabled()) {
            // Counts app openings for the rate dialog
            subscription = AdvertisementPlatformApp.Companion.getInstance().observeAppOpened().subscribe(new Consumer<Boolean>() {

                @Override
                public void accept(Boolean bool) {
                    // Only true emissions raise the count by one.
                    if (bool) {
                        AppSettingsStorage appSettingsStorage = RateAppStoreImpl.this.settingsStore;
                        appSettingsStorage.setCountOpenApp(appSettingsStorage.getCountOpenApp() + 1);
                    }
                }
            });
        }
    }

    /**
     * On the first call (skip status 0) sets the status to 7 and returns timeInSeconds plus one
     * week; with status 7 it disables the prompt and returns 0; other statuses return 0 unchanged.
     */
    private long computeScheduleTime(long timeInSeconds) {
        long skipRemindTime = 0L;
        int skipRemindStatus = settingsStore.getRatingAppShowSkipRemindStatus();
        if (skipRemindStatus != 0) {
            if (skipRemindStatus == 7) {
                settingsStore.setRateAppDisabled(true);
            }
        } else {
            settingsStore.setRatingAppShowSkipRemindStatus(7);
            skipRemindTime = timeInSeconds + ((long) 60 * 60 * 24 * 7);

        }
        return skipRemindTime;
    }

    public Single<Boolean> postponeRateApp(final long currentTime) {
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                // Runs on subscription, so each subscribe advances the remind status again: two
                // subscriptions from status 0 end at status 7 with a one-week wait.
                settingsStore.setRatingAppShowRemindTime(computePostponeTime(currentTime));
                emitter.onSuccess(true);
            }
        });
        return single;
    }

    public void setRateAppShown(final boolean isShown) {
        settingsStore.setShowRateDialog(isShown);
    }

    public boolean isRateAppShown() {
        return settingsStore.isShowRateDialog();
    }

    /**
     * Unlike the other operations, the check and the disabling side effect run at call time, not
     * at subscription; the Single only carries the result, and both statuses nonzero leaves it
     * false.
     */
    public Single<Boolean> shouldShowRateApp() {
        Single<Boolean> single = Single.just(false);
        long currentTime = System.currentTimeMillis() / 1000L;
        AppSettingsStorage appSettingsStorage = settingsStore;
        // Neither postponed nor scheduled: show once the app has been opened at least five times
        // and the prompt is enabled.
        if (appSettingsStorage.getRatingAppShowRemindStatus() == 0 && appSettingsStorage.getRatingAppShowSkipRemindStatus() == 0) {
            single = Single.just(!appSettingsStorage.isRateAppDisabled() && appSettingsStorage.getCountOpenApp() >= 5);
        }

        // Postponed only: the remind time must also have passed.
        if (appSettingsStorage.getRatingAppShowRemindStatus() != 0 && appSettingsStorage.getRatingAppShowSkipRemindStatus() == 0) {
            single = Single.just(!appSettingsStorage.isRateAppDisabled() && appSettingsStorage.getCountOpenApp() >= 5 && appSettingsStorage.getRatingAppShowRemindTime() <= currentTime);
        }

        // Scheduled only: the opening count no longer matters, just the skip time.
        if (appSettingsStorage.getRatingAppShowRemindStatus() == 0 && appSettingsStorage.getRatingAppShowSkipRemindStatus() != 0) {
            single = Single.just(!appSettingsStorage.isRateAppDisabled() && appSettingsStorage.getRatingAppShowSkipRemindTime() <= currentTime);
            // The result above is computed before this write, so the first call after the skip
            // time returns true and disables the prompt, and later calls return false.
            if (appSettingsStorage.getRatingAppShowSkipRemindTime() <= currentTime) {
                appSettingsStorage.setRateAppDisabled(true);
            }
        }
        return single;
    }

    public Single<Boolean> scheduleRateApp(final long currentTime) {
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                // Example: a first schedule at t sets skip status 7 and skip time t + 604800; a
                // second schedule disables the prompt and stores skip time 0.
                settingsStore.setRatingAppShowSkipRemindTime(computeScheduleTime(currentTime));
                // Clearing the remind time and status routes shouldShowRateApp to its
                // scheduled-only case while the skip status is nonzero.
                settingsStore.setRatingAppShowRemindTime(0L);
                settingsStore.setRatingAppShowRemindStatus(0);
                emitter.onSuccess(true);
            }
        });
        return single;
    }

    public Single<Boolean> setRateAppDismissed(final boolean gotoGooglePlay) {
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                settingsStore.setRatingAppGotoGooglePlay(gotoGooglePlay);
                emitter.onSuccess(true);
            }
        });
        return single;
    }

    public Single<Boolean> resetRateAppCount() {
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                settingsStore.setCountOpenApp(0);
                emitter.onSuccess(true);
            }
        });
        return single;
    }

    public Single<Boolean> setRateAppAccepted(final boolean userVote) {
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                settingsStore.setRatingAppUserVote(userVote);
                emitter.onSuccess(true);
            }
        });
        return single;
    }

    public Single<Boolean> clearRateApp() {
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                settingsStore.setRateAppDisabled(true);
                settingsStore.setCountOpenApp(0);
                // Disposing stops counting openings; nulling the field makes a later clear skip
                // the dispose.
                Disposable disposable = subscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                subscription = null;
                emitter.onSuccess(true);
            }
        });
        return single;
    }

    public Single<Boolean> resetRateAppTimer() {
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                // Performs the same write as resetRateAppCount.
                settingsStore.setCountOpenApp(0);
                emitter.onSuccess(true);
            }
        });
        return single;
    }
}
