/*
 * Keeps session data in a private SharedPreferences file: two UserModel snapshots stored as Gson
 * JSON, the confirmation-email date and server message, the deeplink and phone-verification flags,
 * and a session counter with its last timestamp. Each user model takes one path per direction: the
 * setters go through saveUserModel and serializeUserModel, and the getters go through
 * readUserModel and parseUserModel. Missing, empty or unparseable JSON comes back as null instead
 * of failing. recordSession is the only method that writes SESSION_COUNT and LAST_SESSION_DATE.
 */
package com.telvovik.ipivi.data.local.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.util.keystore_encryption.Encryptor;
import com.telvovik.ipivi.util.keystore_encryption.EncryptorFactory;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class SessionStorage {

    private final Context context;

    public SessionStorage(Context context) {
        this.context = context;
        // The encryptor is only set up lazily; nothing here reads it.
        LazyKt.lazy(new Function0<Encryptor>() {
            @Override
            public Encryptor invoke() {
                return EncryptorFactory.INSTANCE.getEncryptor(SessionStorage.this.getContext());
            }
        });
    }

    /**
     * Null removes the key instead of storing text, so the matching getter then returns null;
     * otherwise the JSON replaces any previous model under that key in one apply.
     */
    private void saveUserModel(UserModel userModel, String key) {
        if (userModel != null) {
            String modelString = serializeUserModel(userModel);
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putString(key, modelString);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * The input is never null because readUserModel passes an empty string for a missing key, and
     * an empty input skips Gson and yields null. After a logged failure the method also returns
     * null, so callers cannot tell bad data from no data.
     */
    private UserModel parseUserModel(String userModelString) {
        UserModel userModel = null;
        try {
            if (userModelString.length() > 0) {
                userModel = new Gson().fromJson(userModelString, UserModel.class);
            }
        } catch (Exception e) {
            // Only parsing and crypto failures are logged; anything else is rethrown.
            if (!(e instanceof JsonSyntaxException) && !(e instanceof KeyStoreException) && !(e instanceof CertificateException)
                    && !(e instanceof NoSuchAlgorithmException) && !(e instanceof UnrecoverableKeyException)
                    && !(e instanceof NoSuchProviderException) && !(e instanceof InvalidAlgorithmParameterException)
                    && !(e instanceof NoSuchPaddingException) && !(e instanceof InvalidKeyException)
                    && !(e instanceof IllegalBlockSizeException) && !(e instanceof BadPaddingException)
                    && !(e instanceof UnsupportedEncodingException)) {
                throw e;
            }
            // The bad stored string is left in place, so every later read of that key fails and
            // logs again until it is overwritten or removed.
            CommonUtilsKt.logErrorWithMessage(this, "Error while getting user data: ", e);
        }
        return userModel;
    }

    /**
     * Maps a missing key to an empty string before parsing, so parseUserModel never has to handle
     * null.
     */
    private UserModel readUserModel(String key) {
        String value = this.getPreferences().getString(key, null);
        return parseUserModel(value == null ? "" : value);
    }

    private String serializeUserModel(UserModel userModel) {
        String userModelString = new Gson().toJson(userModel);
        return userModelString;
    }

    /**
     * This file name differs from the app settings store, so clear here leaves app settings
     * intact, and the reverse.
     */
    private SharedPreferences getPreferences() {
        SharedPreferences preferences = this.context.getSharedPreferences("ANDROID_APP_SESSION_STORAGE", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * Removes both user models, the session counter and the last session date, so the next
     * recordSession counts as the first and sets the count to 1.
     */
    public final void clear() {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.clear();
        editor.apply();
    }

    public final void setConfirmationEmailSentDate(long date) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("CONFIRMATION_EMAIL_SENT_DATE", date);
        editor.apply();
    }

    public final void setPreAuthUserModel(UserModel userModel) {
        saveUserModel(userModel, "PRE_AUTH_USER_MODEL");
    }

    public final void setConfirmationEmailServerMessage(String message) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("CONFIRMATION_EMAIL_SERVER_MESSAGE", message);
        editor.apply();
    }

    public final void setDeferredDeeplinkHandled(boolean isHandled) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("DEFERRED_DEEPLINK_HANDLED", isHandled);
        editor.apply();
    }

    public final long getConfirmationEmailSentDate() {
        return this.getPreferences().getLong("CONFIRMATION_EMAIL_SENT_DATE", 0L);
    }

    public final String getConfirmationEmailServerMessage() {
        // Callers get an empty string, never null, when no message was saved.
        String message = this.getPreferences().getString("CONFIRMATION_EMAIL_SERVER_MESSAGE", "");
        return message == null ? "" : message;
    }

    public final Context getContext() {
        return this.context;
    }

    public final UserModel getPreAuthUserModel() {
        return this.readUserModel("PRE_AUTH_USER_MODEL");
    }

    public final int getSessionCount() {
        return this.getPreferences().getInt("SESSION_COUNT", 0);
    }

    public final UserModel getUserModel() {
        return this.readUserModel("USER_MODEL");
    }

    // A new session is counted only when at least three hours passed since the last one.
    public final void recordSession() {
        // Current time in epoch milliseconds.
        long dataTime = Calendar.getInstance().getTime().getTime();
        long lastSessionData = this.getPreferences().getLong("LAST_SESSION_DATE", 0L);
        int sessionCount = this.getPreferences().getInt("SESSION_COUNT", 0);
        // toHours truncates, so a gap of 2h59m gives 2 and is ignored while 3h00m gives 3 and
        // counts. A stored time of 0 means no earlier session, so the first call counts. A
        // negative gap from a clock set back gives no count.
        if (lastSessionData == 0L || TimeUnit.MILLISECONDS.toHours(dataTime - lastSessionData) >= 3) {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putInt("SESSION_COUNT", sessionCount + 1);
            // The last-session date moves only when a session is counted, so the window runs from
            // the last counted session, not the last call; calls at 0h, 2h and 4h count at 0h and
            // 4h, giving 2.
            editor.putLong("LAST_SESSION_DATE", dataTime);
            editor.apply();
        }
    }

    public final boolean isDeferredDeeplinkHandled() {
        return this.getPreferences().getBoolean("DEFERRED_DEEPLINK_HANDLED", false);
    }

    public final boolean isVerificationPhoneEnabled() {
        return this.getPreferences().getBoolean("ENABLE_VERIFICATION_PHONE", false);
    }

    /**
     * Null removes USER_MODEL, after which getUserModel returns null.
     */
    public final void setUserModel(UserModel userModel) {
        saveUserModel(userModel, "USER_MODEL");
    }

    public final void setVerificationPhoneEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("ENABLE_VERIFICATION_PHONE", isEnabled);
        editor.apply();
    }
}
