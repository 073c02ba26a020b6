/*
 * Persists app-wide flags, counters, timestamps and a JSON-encoded SettingsModel in one private
 * SharedPreferences file, with a getter and a setter per key. Each accessor reopens the store
 * through getPreferences. Each setter opens its own editor and calls apply, so the in-memory value
 * changes at once while the disk write happens in the background, and two setters called in a row
 * are not applied as one unit. Getters fall back to false, 0, null or a fixed string when a key is
 * absent. The clear and reset methods remove groups of related keys in one batch, so share-dialog
 * and rating state can restart without touching the rest.
 */
package com.telvovik.ipivi.data.local.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvovik.ipivi.data.model.SettingsModel;

import com.google.gson.Gson;

/**
 * Key strings are literals repeated in each getter and setter pair, so renaming a key in only one
 * place splits the pair and the getter silently returns its default.
 */
public final class AppSettingsStorage {

    /**
     * Kept for the life of the object and used only to open the preferences file on each access.
     */
    private final Context context;

    public AppSettingsStorage(Context context) {
        this.context = context;
    }

    /**
     * Looked up by name on every call rather than held in a field; Android caches the instance per
     * file name within the process, so repeated calls reach the same store.
     */
    private SharedPreferences getPreferences() {
        SharedPreferences preferences = this.context.getSharedPreferences("ANDROID_APP_SETTINGS_STORAGE", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * Reads the flag written by setShareAppOk; clearShareAppAcceptTimers removes it, after which
     * this returns false again.
     */
    public final boolean isShareAppOk() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_OK", false);
    }

    public final boolean isShareAppPressNeverAgain() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_PRESS_NEVER_AGAIN", false);
    }

    public final boolean isShareAppPressShare() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_PRESS_SHARE", false);
    }

    public final boolean isShareAppPressSkip() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_PRESS_SKIP", false);
    }

    public final boolean isShareAppPressTap() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_PRESS_TAP", false);
    }

    /**
     * Also removed by resetRatingState, so it reads false after a rating reset even if it was set
     * to true before.
     */
    public final boolean isRateAppDisabled() {
        return this.getPreferences().getBoolean("PREF_IS_RATE_APP_DISABLED", false);
    }

    /**
     * Removed by neither resetRatingState nor any grouped clear method, only by clear, so it
     * survives a rating reset.
     */
    public final boolean isShowRateDialog() {
        return this.getPreferences().getBoolean("PREF_SHOW_RATE_DIALOG_FLAG", false);
    }

    public final boolean isShareAppRatingFiveStars() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_RATING_FIVE_STARS", false);
    }

    public final boolean isShowShareDialog() {
        return this.getPreferences().getBoolean("PREF_SHOW_SHARE_DIALOG_FLAG", false);
    }

    /**
     * Reads the same key that setShareAppSoldSwapix writes.
     */
    public final boolean isShareAppSold() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_SOLD_SWAPIX", false);
    }

    /**
     * No grouped clear method removes this key; only clear does.
     */
    public final boolean isShareAppStep2Completed() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_STEP_2_STATUS", false);
    }

    /**
     * Removes every key in this store, including the saved SettingsModel, the counters and all
     * share and rating state; other preference files are untouched.
     */
    public final void clear() {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Stores the value exactly as given and does not increment it, so a caller counting launches
     * must read getCountOpenApp, add one and write the result back. resetRatingState removes this
     * key, which returns the count to 0.
     */
    public final void setCountOpenApp(int count) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("PREF_COUNT_OPEN_APP", count);
        editor.apply();
    }

    public final void setShareAppNeverAgainTime(long time) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("PREF_SHARE_APP_NEVER_AGAIN_TIME", time);
        editor.apply();
    }

    /**
     * Returns null both when the key is missing and when an empty string is stored; otherwise Gson
     * builds a SettingsModel from the JSON, and no exception from the parse is caught here, so it
     * reaches the caller.
     */
    public final SettingsModel getAppSettings() {
        String appSettings = this.getPreferences().getString("APP_SETTINGS", null);
        if (!(appSettings != null && appSettings.length() != 0)) {
            return null;
        } else {
            return new Gson().fromJson(appSettings, SettingsModel.class);
        }
    }

    /**
     * Null removes the key instead of storing text, so a later getAppSettings returns null; any
     * other value is written as Gson JSON and replaces the previous one.
     */
    public final void setAppSettings(SettingsModel value) {
        if (value != null) {
            String appSettings = new Gson().toJson(value);
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putString("APP_SETTINGS", appSettings);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.remove("APP_SETTINGS");
            editor.apply();
        }
    }

    /**
     * A null timestamp is stored as 0, and getLastRemindForUpdateApp maps 0 back to null, so null
     * round-trips; a real timestamp of exactly 0 would also read back as null.
     */
    public final void setLastRemindForUpdateApp(Long timestamp) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("LAST_REMIND_FOR_UPDATE_APP", timestamp != null ? timestamp.longValue() : 0L);
        editor.apply();
    }

    /**
     * Under SharedPreferences rules a null version removes the key; an empty string is stored, but
     * getCurrentVersionAppOnServer turns it into null.
     */
    public final void setCurrentVersionAppOnServer(String appVersion) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("CURRENT_VERSION_APP_ON_SERVER", appVersion);
        editor.apply();
    }

    public final void setUserUsingChoiceLocationsExist(boolean isEnabled) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_USER_USING_CHOICE_LOCATIONS_EXIST", isEnabled);
        editor.apply();
    }

    /**
     * Removes the user vote, both remind times and their statuses, the open-app count and the
     * rate-disabled flag in one apply, so their getters return false or 0 afterwards. The
     * show-rate-dialog flag and the isRatingAppGotoGooglePlay flag are kept.
     */
    public final void resetRatingState() {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.remove("PREF_RATING_APP_USER_VOTE");
        editor.remove("PREF_STATUS_RATING_APP_SHOW_SKIP_REMIND");
        editor.remove("PREF_RATING_APP_SHOW_SKIP_REMIND");
        editor.remove("PREF_STATUS_RATING_APP_SHOW_REMIND");
        editor.remove("PREF_RATING_APP_SHOW_REMIND");
        editor.remove("PREF_COUNT_OPEN_APP");
        editor.remove("PREF_IS_RATE_APP_DISABLED");
        editor.apply();
    }

    /**
     * Billing screen ids are stored as plain ints with no range check; their getters return 0 when
     * nothing was saved, so a stored 0 cannot be told apart from unset.
     */
    public final void setEnabledBillingScreen(int id) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("enabled_billing_screen", id);
        editor.apply();
    }

    public final void setShareAppOkTime(long timestamp) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("PREF_SHARE_APP_OK_TIME", timestamp);
        editor.apply();
    }

    public final void setShareAppTypeOpen(String value) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("PREF_SHARE_APP_TYPE_OPEN", value);
        editor.apply();
    }

    public final void setSortLocationsExist(boolean isEnabled) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SORT_LOCATIONS_EXIST", isEnabled);
        editor.apply();
    }

    /**
     * Undoes the accept path by removing the share-pressed and OK flags and their two timestamps,
     * leaving the decline flags and the triggers in place.
     */
    public final void clearShareAppAcceptTimers() {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.remove("PREF_SHARE_APP_PRESS_SHARE");
        editor.remove("PREF_SHARE_APP_OK");
        editor.remove("PREF_SHARE_APP_SHARE_TIME");
        editor.remove("PREF_SHARE_APP_OK_TIME");
        editor.apply();
    }

    public final void setActiveAdsBillingScreen(int id) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("active_ads_billing_screen", id);
        editor.apply();
    }

    public final void setShareAppShareTime(long time) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("PREF_SHARE_APP_SHARE_TIME", time);
        editor.apply();
    }

    public final void setRatingAppGotoGooglePlay(boolean isRatingAppGotoGooglePlay) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_RATING_APP_GOTO_GOOGLE_PLAY", isRatingAppGotoGooglePlay);
        editor.apply();
    }

    /**
     * Undoes the decline path by removing the skip, never-again and tap flags and their three
     * timestamps; the show-share-dialog flag and the step 2 status are not touched.
     */
    public final void clearShareAppDeclineTimers() {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.remove("PREF_SHARE_APP_PRESS_SKIP");
        editor.remove("PREF_SHARE_APP_PRESS_NEVER_AGAIN");
        editor.remove("PREF_SHARE_APP_PRESS_TAP");
        editor.remove("PREF_SHARE_APP_SKIP_TIME");
        editor.remove("PREF_SHARE_APP_NEVER_AGAIN_TIME");
        editor.remove("PREF_SHARE_APP_TAP_TIME");
        editor.apply();
    }

    public final void setNoActiveAdsBillingScreen(int id) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("no_active_ads_billing_screen", id);
        editor.apply();
    }

    /**
     * The skip-remind time and its status live under separate keys, the status written by
     * setRatingAppShowSkipRemindStatus, and resetRatingState removes both.
     */
    public final void setRatingAppShowSkipRemindTime(long time) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("PREF_RATING_APP_SHOW_SKIP_REMIND", time);
        editor.apply();
    }

    public final void setShareAppMoreThanTwoAds(boolean isShareAppMoreThanTwoAds) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_MORE_THAN_TWO_ADS", isShareAppMoreThanTwoAds);
        editor.apply();
    }

    /**
     * Removes the three flags read by isShareAppSold, isShareAppRatingFiveStars and
     * isShareAppMoreThanTwoAds.
     */
    public final void clearShareAppTriggers() {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.remove("PREF_SHARE_APP_SOLD_SWAPIX");
        editor.remove("PREF_SHARE_APP_RATING_FIVE_STARS");
        editor.remove("PREF_SHARE_APP_MORE_THAN_TWO_ADS");
        editor.apply();
    }

    public final void setRatingAppShowSkipRemindStatus(int status) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("PREF_STATUS_RATING_APP_SHOW_SKIP_REMIND", status);
        editor.apply();
    }

    public final void setShareAppSkipTime(long time) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("PREF_SHARE_APP_SKIP_TIME", time);
        editor.apply();
    }

    public final void setShareAppOk(boolean isShareAppOk) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_OK", isShareAppOk);
        editor.apply();
    }

    public final void setRatingAppShowRemindStatus(int status) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("PREF_STATUS_RATING_APP_SHOW_REMIND", status);
        editor.apply();
    }

    public final void setShareAppTapTime(long time) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("PREF_SHARE_APP_TAP_TIME", time);
        editor.apply();
    }

    public final void setShareAppPressNeverAgain(boolean isShareAppPressNeverAgain) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_PRESS_NEVER_AGAIN", isShareAppPressNeverAgain);
        editor.apply();
    }

    /**
     * Returns 0 before the first setCountOpenApp and again after resetRatingState.
     */
    public final int getCountOpenApp() {
        return this.getPreferences().getInt("PREF_COUNT_OPEN_APP", 0);
    }

    public final void setRatingAppShowRemindTime(long time) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("PREF_RATING_APP_SHOW_REMIND", time);
        editor.apply();
    }

    public final void setShareAppPressShare(boolean isShareAppPressShare) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_PRESS_SHARE", isShareAppPressShare);
        editor.apply();
    }

    public final int getEnabledBillingScreen() {
        return this.getPreferences().getInt("enabled_billing_screen", 0);
    }

    public final void setShareAppPressSkip(boolean isShareAppPressSkip) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_PRESS_SKIP", isShareAppPressSkip);
        editor.apply();
    }

    /**
     * Turns an empty stored string into null, so callers see either null or a non-empty version.
     */
    public final String getCurrentVersionAppOnServer() {
        String value = this.getPreferences().getString("CURRENT_VERSION_APP_ON_SERVER", null);
        return (value != null && value.length() != 0) ? value : null;
    }

    public final void setShareAppPressTap(boolean isShareAppPressTap) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_PRESS_TAP", isShareAppPressTap);
        editor.apply();
    }

    public final int getActiveAdsBillingScreen() {
        return this.getPreferences().getInt("active_ads_billing_screen", 0);
    }

    public final void setRateAppDisabled(boolean isRateAppDisabled) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_IS_RATE_APP_DISABLED", isRateAppDisabled);
        editor.apply();
    }

    public final int getNoActiveAdsBillingScreen() {
        return this.getPreferences().getInt("no_active_ads_billing_screen", 0);
    }

    public final void setRatingAppUserVote(boolean isLike) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_RATING_APP_USER_VOTE", isLike);
        editor.apply();
    }

    /**
     * Timestamp getters return 0 when the key is absent, which includes after the clear method for
     * their group, so 0 means never recorded.
     */
    public final long getShareAppNeverAgainTime() {
        return this.getPreferences().getLong("PREF_SHARE_APP_NEVER_AGAIN_TIME", 0L);
    }

    public final void setShowRateDialog(boolean isShowDialog) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHOW_RATE_DIALOG_FLAG", isShowDialog);
        editor.apply();
    }

    public final long getShareAppOkTime() {
        return this.getPreferences().getLong("PREF_SHARE_APP_OK_TIME", 0L);
    }

    public final void setShareAppRatingFiveStars(boolean status) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_RATING_FIVE_STARS", status);
        editor.apply();
    }

    public final long getShareAppShareTime() {
        return this.getPreferences().getLong("PREF_SHARE_APP_SHARE_TIME", 0L);
    }

    public final void setShowShareDialog(boolean isShowDialog) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHOW_SHARE_DIALOG_FLAG", isShowDialog);
        editor.apply();
    }

    /**
     * Status ints return 0 when unset or after resetRatingState.
     */
    public final int getRatingAppShowSkipRemindStatus() {
        return this.getPreferences().getInt("PREF_STATUS_RATING_APP_SHOW_SKIP_REMIND", 0);
    }

    public final void setShareAppSoldSwapix(boolean soldSwapix) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_SOLD_SWAPIX", soldSwapix);
        editor.apply();
    }

    public final long getRatingAppShowSkipRemindTime() {
        return this.getPreferences().getLong("PREF_RATING_APP_SHOW_SKIP_REMIND", 0L);
    }

    public final void setShareAppStep2Completed(boolean isAlreadyDelayed) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("PREF_SHARE_APP_STEP_2_STATUS", isAlreadyDelayed);
        editor.apply();
    }

    public final long getShareAppSkipTime() {
        return this.getPreferences().getLong("PREF_SHARE_APP_SKIP_TIME", 0L);
    }

    public final int getRatingAppShowRemindStatus() {
        return this.getPreferences().getInt("PREF_STATUS_RATING_APP_SHOW_REMIND", 0);
    }

    public final long getShareAppTapTime() {
        return this.getPreferences().getLong("PREF_SHARE_APP_TAP_TIME", 0L);
    }

    /**
     * A stored 0 means unset and comes back as null; any other value is boxed as it is, for
     * example 5000 is returned as the Long 5000.
     */
    public final Long getLastRemindForUpdateApp() {
        long timestamp = this.getPreferences().getLong("LAST_REMIND_FOR_UPDATE_APP", 0L);
        return timestamp == 0L ? null : Long.valueOf(timestamp);
    }

    public final long getRatingAppShowRemindTime() {
        return this.getPreferences().getLong("PREF_RATING_APP_SHOW_REMIND", 0L);
    }

    /**
     * Falls back to the literal repeated when nothing is stored; the null check matters only if
     * the store returns null despite that default.
     */
    public final String getShareAppTypeOpen() {
        String value = this.getPreferences().getString("PREF_SHARE_APP_TYPE_OPEN", "repeated");
        return value == null ? "repeated" : value;
    }

    public final boolean isUserUsingChoiceLocationsExist() {
        return this.getPreferences().getBoolean("PREF_USER_USING_CHOICE_LOCATIONS_EXIST", false);
    }

    public final boolean isSortLocationsExist() {
        return this.getPreferences().getBoolean("PREF_SORT_LOCATIONS_EXIST", false);
    }

    public final boolean isRatingAppGotoGooglePlay() {
        return this.getPreferences().getBoolean("PREF_RATING_APP_GOTO_GOOGLE_PLAY", false);
    }

    public final boolean isShareAppMoreThanTwoAds() {
        return this.getPreferences().getBoolean("PREF_SHARE_APP_MORE_THAN_TWO_ADS", false);
    }
}
