/*
 * Adapts AppSettingsStorage to the SettingsRepository contract. Most values pass straight through,
 * and reads of the stored SettingsModel are wrapped in RxJava Singles. Methods built with
 * fromCallable or create read the store at each subscription, while getPhoneNumberMask and
 * getPhoneNumberRegexp read it once, when called. Changing the Facebook client id through
 * updateSettings or setFbClientId stores the settings first and then calls resetSettings, which
 * reinitializes the Facebook SDK from the stored id.
 */
package com.telvovik.ipivi.service2

import android.annotation.SuppressLint
import android.content.Context
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.data.local.database.AppSettingsStorage
import com.telvovik.ipivi.data.model.GatewayType
import com.telvovik.ipivi.data.model.PaymentGatewayModel
import com.telvovik.ipivi.data.model.SettingsModel
import com.telvovik.ipivi.util2.logErrorWithMessage
import com.telvovik.ipivi.util2.orDefault
import com.telvovik.ipivi.util3.FacebookIntents
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action
import java.util.Calendar
import java.util.concurrent.Callable

/**
 * Setters and getters pair through store calls, not names: setMaxAds/getAdFrequency,
 * setServerAppVersion/getServerAppVersion, setRetryCount/getMinAge, setSyncInterval/getRemainingQuota,
 * setSortLocationsExist/isSortLocationsExist and setUserUsingChoiceLocationsExist/isUserUsingChoiceLocationsExist each share one store key.
 */
class SettingsRepositoryImpl(
    private val settingsStore: AppSettingsStorage,
    private val appContext: Context,
) : SettingsRepository {

    /**
     * Null when the store holds no settings.
     */
    override fun getSettings(): SettingsModel? {
        return settingsStore.getAppSettings()
    }

    override fun updateSettings(set: SettingsModel?) {
        // The old id must be read before setAppSettings overwrites it. Passing null while an id is
        // stored also counts as a change.
        val oldFbClientId = settingsStore.getAppSettings()?.fbClientId
        settingsStore.setAppSettings(set)
        // The Facebook SDK is initialized with the client id, so a new id needs a new init
        if (oldFbClientId != set?.fbClientId) {
            // Runs after the store is updated, so resetSettings reads the new id.
            resetSettings();
        }
    }


    override fun setDeadlineTime(timeMills: Long?) {
        settingsStore.setLastRemindForUpdateApp(timeMills)
    }

    override fun getDeadlineTime(): Long? {
        return settingsStore.getLastRemindForUpdateApp()
    }

    override fun postponeDeadlineByOneDay(): Boolean {
        // Postpones the update reminder by one day
        val calendar = Calendar.getInstance();
        // Counted from the current time, not from the stored deadline. The method always returns
        // true.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        settingsStore.setLastRemindForUpdateApp(calendar.timeInMillis)
        return true
    }

    override fun isSortLocationsExist(): Boolean {
        return settingsStore.isSortLocationsExist()
    }

    override fun setSortLocationsExist(exist: Boolean) {
        settingsStore.setSortLocationsExist(exist)
    }

    override fun setUserUsingChoiceLocationsExist(exist: Boolean) {
        settingsStore.setUserUsingChoiceLocationsExist(exist)
    }

    override fun setMaxAds(ads: Int) {
        settingsStore.setEnabledBillingScreen(ads)
    }

    override fun setServerAppVersion(version: String?) {
        settingsStore.setCurrentVersionAppOnServer(version)
    }

    override fun setRetryCount(count: Int) {
        settingsStore.setActiveAdsBillingScreen(count)
    }

    override fun setSyncInterval(interval: Int) {
        settingsStore.setNoActiveAdsBillingScreen(interval)
    }

    override fun isUserUsingChoiceLocationsExist(): Boolean {
        return settingsStore.isUserUsingChoiceLocationsExist()
    }

    /**
     * Evaluated at each subscription; a null model, a null URL or an empty URL gives false.
     */
    override fun hasInviteFriendsUrl(): Single<Boolean> {
        return Single.fromCallable(Callable {
            val model = settingsStore.getAppSettings();
            val url = model?.urlForInviteFriends
            url != null && url.isNotEmpty()
        })
    }

    /**
     * True only when gateway info exists and its type is not NONE.
     */
    override fun isPromoEnabled(): Single<Boolean> {
        return Single.fromCallable(Callable {
            val model = settingsStore.getAppSettings();
            (model?.paymentGateWayInfo != null) && (model.paymentGateWayInfo?.gatewayType != GatewayType.NONE)
        })
    }


    /**
     * A missing model or gateway gives a null flag, which orDefault resolves.
     */
    override fun isAdsEnabled(): Single<Boolean> {
        return Single.fromCallable(Callable {
            val model = settingsStore.getAppSettings();
            (model?.paymentGateWayInfo?.isGooglePaySupported).orDefault()
        })
    }

    /**
     * Falls back to a freshly built PaymentGatewayModel when no settings or gateway info are
     * stored.
     */
    override fun getPaymentGateway(): Single<PaymentGatewayModel> {
        return Single.fromCallable(Callable {
            settingsStore.getAppSettings()?.paymentGateWayInfo ?: PaymentGatewayModel()
        })
    }

    /**
     * Returns isAdvertisingEnabled and defaults to true when settings or the flag are absent.
     */
    override fun isVerificationRequired(): Single<Boolean> {
        return Single.fromCallable(Callable {
            settingsStore.getAppSettings()?.isAdvertisingEnabled ?: true
        })
    }

    override fun getServerAppVersion(): String? {
        return settingsStore.getCurrentVersionAppOnServer()
    }

    override fun getAdFrequency(): Int {
        return settingsStore.getEnabledBillingScreen()
    }

    override fun getMinAge(): Int {
        return settingsStore.getActiveAdsBillingScreen()
    }

    override fun getRemainingQuota(): Int {
        return settingsStore.getNoActiveAdsBillingScreen()
    }

    /**
     * Read eagerly, so a later settings change does not affect an already built Single; the
     * literal mask applies only when nothing is stored.
     */
    override fun getPhoneNumberMask(): Single<String> {
        val mask = settingsStore.getAppSettings()?.phoneNumberMask
                ?: "{+48} [00] [000] [00] [00]"
        return Single.just(mask);
    }

    /**
     * Emits an empty string, never null, when no URL is stored.
     */
    override fun getInviteFriendsUrl(): Single<String> {
        return Single.fromCallable(Callable {
            val settings = settingsStore.getAppSettings()
            settings?.urlForInviteFriends ?: ""
        })
    }

    override fun getPhoneNumberRegexp(): Single<String> {
        // Read once at call time, like getPhoneNumberMask; the literal pattern applies only when no
        // regexp is stored.
        val promoCode = settingsStore.getAppSettings()?.phoneNumberRegexp
                ?: "^(\\+48[0-9]{9})$"
        return Single.just(promoCode);
    }

    override fun setFbClientId(newFbClientId: String) {
        // newFbClientId replaces the stored id, or starts new settings when nothing is stored.
        // updateSettings resets the SDK when the id changed.
        val settings: SettingsModel = (getSettings() ?: SettingsModel()).apply { fbClientId = newFbClientId };
        this.updateSettings(settings)
    }

    override fun isTrialAvailable(): Single<Boolean> {
        // Emits true only when the rating state was reset by this call
        return Single.create(SingleOnSubscribe<Boolean> { emitter ->
            var res: Boolean;
            // Once this flag is set, calls never reset the state and always emit false.
            if (settingsStore.isRatingAppGotoGooglePlay()) {
                res = false;
            } else {
                settingsStore.resetRatingState();
                // Writes the store each time a subscriber runs, so subscribing twice resets twice.
                settingsStore.setCountOpenApp(1);
                res = true;
            }
            emitter.onSuccess(res)
        });
    }

    /**
     * Runs on the subscribing thread because no scheduler is set. The returned Disposable is
     * ignored, hence the suppression. Any error, including a failed cast of appContext to the app
     * class, goes to the logger instead of the caller.
     */
    @SuppressLint("CheckResult")
    override fun resetSettings() {
        Completable.fromCallable(Callable {
            val app = appContext as AdvertisementPlatformApp
            val settings = settingsStore.getAppSettings();
            val fbClientId = settings?.fbClientId;
            FacebookIntents.INSTANCE.initFacebookSdk(app, fbClientId);
        })
            .subscribe(emptyAction) { e -> logErrorWithMessage(this@SettingsRepositoryImpl, "Error: init Facebook SDK: ", e) }
    }

    companion object {
        /**
         * No-op completion handler so that subscribe can take an error consumer.
         */
        private object emptyAction : Action {
            override fun run() {
            }
        }
    }
}
