/*
 * Splash-screen use case backed by settings, system, rate-app and share-app collaborators. It
 * fetches and stores server settings, checks the app version with the server, and decides whether
 * a pending update may be hidden. isVersionAllowed and isPolicyAccepted both record the server
 * version but handle the deadline differently. getSplashState reads that version and deadline
 * back, so the order of these calls decides the update status. The remaining calls adjust the ad
 * limit and reset the rate and share prompts.
 */
package com.telvovik.ipivi.usecase;

import android.text.TextUtils;

import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.data.model.SettingsModel;
import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;
import com.telvovik.ipivi.ui.splash.update.UpdateStatus;

import java.util.Calendar;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

public final class StartupInteractor implements SplashUseCase {

    private final SettingsRepository settingsKeeper;
    private final SystemRepository systemRepository;
    private final RateAppStore rateAppService;
    private final ShareAppService shareAppService;

    public StartupInteractor(SettingsRepository settingsAppKeeperService,
                             SystemRepository systemRepository,
                             RateAppStore rateAppService, ShareAppService shareAppService) {
        this.settingsKeeper = settingsAppKeeperService;
        this.systemRepository = systemRepository;
        this.rateAppService = rateAppService;
        this.shareAppService = shareAppService;
    }

    @Override
    public Single<Boolean> isSplashDone() {
        // Emits true once the fetched settings are stored. A failed fetch fails the Single, and
        // nothing is saved.
        Single result = systemRepository.getSettings()
                .map(new Function() {
                    public final boolean saveSettings(SettingsModel it) {
                        getSettingsKeeper().updateSettings(it);
                        return true;
                    }

                    @Override
                    public Object apply(Object value) {
                        return saveSettings((SettingsModel) value);
                    }
                });
        return result;
    }

    @Override
    public Single<Boolean> isVersionAllowed(final String currentServerVersion) {
        // Single.create runs this body on each subscription, so every subscriber repeats the
        // writes.
        Single result = Single.create(new SingleOnSubscribe() {

            @Override
            public final void subscribe(SingleEmitter it) {
                // Stores the given version value through setServerAppVersion, then always reports
                // true.
                getSettingsKeeper().setServerAppVersion(currentServerVersion);
                getSettingsKeeper().postponeDeadlineByOneDay();

                it.onSuccess(true);
            }
        });
        return result;
    }

    @Override
    public Single<UpdateCheckResult> getSplashState() {

        // The check sends a fixed version string. The server's answer is then lowered from
        // NEED_UPDATE to ACTUAL_VERSION when suppression applies.
        Single result = systemRepository.checkVersion("3.3.31")
                .map(new Function() {
                    public final UpdateCheckResult applyUpdateStatus(UpdateCheckResult it) {
                        CharSequence storedVersion = getSettingsKeeper().getServerAppVersion();
                        // A stored version that matches the server one hides the update until its deadline has passed
                        if (it.getStatus() == UpdateStatus.NEED_UPDATE
                                && (storedVersion != null && storedVersion.length() != 0)
                                && TextUtils.equals(storedVersion, it.getServerVersion())) {
                            // A null deadline, or one later than now, keeps the update hidden.
                            // After isPolicyAccepted clears the deadline, a matching stored
                            // version hides it until a deadline is set again. Once a stored
                            // deadline has passed, NEED_UPDATE is reported again.
                            Long deadlineTime = getSettingsKeeper().getDeadlineTime();
                            if (deadlineTime == null
                                    || deadlineTime > Calendar.getInstance().getTimeInMillis()) {
                                it.setStatus(UpdateStatus.ACTUAL_VERSION);
                            }
                        }
                        return it;
                    }

                    @Override
                    public Object apply(Object value) {
                        // The result is changed in place, so the same object is emitted.
                        UpdateCheckResult checkResult = (UpdateCheckResult) value;
                        applyUpdateStatus(checkResult);
                        return checkResult;
                    }
                });
        return result;
    }

    @Override
    public Single<Boolean> isPolicyAccepted(final String currentServerVersion) {
        Single result = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                getSettingsKeeper().setServerAppVersion(currentServerVersion);
                // Unlike isVersionAllowed, this clears the deadline instead of postponing it.
                getSettingsKeeper().setDeadlineTime(null);
                it.onSuccess(true);
            }
        });
        return result;
    }

    @Override
    public void resetSplash() {
        // The maximum becomes one more than the current frequency; a frequency of 3 sets the
        // maximum to 4.
        int count = this.settingsKeeper.getAdFrequency();
        this.settingsKeeper.setMaxAds(count + 1);
    }

    @Override
    public void onSplashFinished() {
        // Both flags are reset to false each time the splash finishes, whatever they held before.
        rateAppService.setRateAppShown(false);
        shareAppService.setShareAppShown(false);
    }

    @Override
    public Single<Boolean> isSplashReady() {
        // Splash readiness is answered by the trial availability flag from settings.
        return this.settingsKeeper.isTrialAvailable();
    }

    /**
     * Public, and used by the anonymous handlers above to reach the settings.
     */
    public final SettingsRepository getSettingsKeeper() {
        return this.settingsKeeper;
    }
}
