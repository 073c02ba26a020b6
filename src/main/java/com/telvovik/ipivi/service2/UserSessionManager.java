/*
 * Keeps the signed-in user's session in SessionStorage and derives auth state from it. authUser
 * installs a user's token on ApiService, clears the app cache and stores the user; logout reverses
 * this and returns the old id. Login checks read the stored user's token, either per subscription
 * (observeLoggedIn) or as success-or-error (checkAuthorization). authWithSocial obtains a Facebook
 * or Google token and throws NotFoundException when none can be had. The confirmation e-mail date
 * and server message are written as a pair and reset together.
 */
package com.telvovik.ipivi.service2;

import android.app.Application;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.data.local.database.SessionStorage;
import com.telvovik.ipivi.data.model.SocialNetwork;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.error.NotFoundException;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SocialLoginKt;
import com.telvovik.ipivi.util3.LanguageManager;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.Single;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Session state backed by SessionStorage. Each method reads or writes one stored field.
 */
public final class UserSessionManager implements AuthRepository {

    static {
        new Companion(null);
    }

    /**
     * Needed for Google sign-in lookups and for LanguageManager during logout.
     */
    private final Application application;
    /**
     * Holds the current user, the pre-auth user, session counts and the flags the getters and
     * setters here pass through.
     */
    private final SessionStorage sessionStorage;

    /**
     * Both arguments are checked up front; a null throws immediately instead of failing later.
     */
    public UserSessionManager(Application application, SessionStorage sessionStorage) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(sessionStorage, "sessionStorage");
        this.application = application;
        this.sessionStorage = sessionStorage;
    }

    @Override
    public String getUserIdOrAnonymous() {
        String id;
        UserModel userModel = sessionStorage.getUserModel();
        // Returns "anonim" when no user is stored, otherwise the id as a decimal string, e.g. id
        // 42 gives "42".
        return (userModel == null || (id = String.valueOf(userModel.getId())) == null) ? "anonim" : id;
    }

    @Override
    public String authWithSocial(SocialNetwork socialNetwork, String clientId) throws NotFoundException, InterruptedException {
        Intrinsics.checkParameterIsNotNull(socialNetwork, "socialNetwork");
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        switch (socialNetwork) {
            case FACEBOOK:
                return fetchFacebookToken();
            case GOOGLE:
                return requireGoogleToken(clientId);
            default:
                // Reached only by a SocialNetwork value that has no branch above.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void setConfirmationEmailSentDate(long sentDate) {
        // Stores the confirmation e-mail send time. getConfirmationEmailSentDate reads it back,
        // and clearExpiredEmailConfirmation treats 0 as "none pending".
        sessionStorage.setConfirmationEmailSentDate(sentDate);
    }

    @Override
    public void setUser(UserModel userModel) {
        Intrinsics.checkParameterIsNotNull(userModel, "userModel");
        // Updates only an already stored user: the listed fields are copied onto it, and fields
        // not copied, such as the token, keep their stored values. With no stored user the call
        // does nothing.
        UserModel user = sessionStorage.getUserModel();
        if (user != null) {
            user.setId(userModel.getId());
            user.setEmail(userModel.getEmail());
            user.setName(userModel.getName());
            user.setPhone(userModel.getPhone());
            user.setLocationId(userModel.getLocationId());
            user.setLocation(userModel.getLocation());
            user.setStatus(userModel.getStatus());
            user.setEmailConfirm(userModel.getEmailConfirm());
            user.setPhoto(userModel.getPhoto());
            user.setActiveFrom(userModel.getActiveFrom());
            user.setPhoneConfirm(userModel.getPhoneConfirm());
            sessionStorage.setUserModel(user);
        }
    }

    @Override
    public void authUser(UserModel userModel, boolean refreshDialogs) {
        Intrinsics.checkParameterIsNotNull(userModel, "userModel");
        // The new token is set on ApiService and the cache cleared before the user is stored.
        // Later requests therefore use the new token, and nothing cached earlier survives into the
        // new session.
        ApiService.Companion.setToken(userModel.getToken());
        clearAppCache();
        sessionStorage.setUserModel(userModel);
        if (refreshDialogs) {
            EventBus.INSTANCE.requestDialogs();
        }
    }

    @Override
    public void setConfirmationEmailServerMessage(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Stores the confirmation e-mail server message. getConfirmationEmailServerMessage reads
        // it, and clearExpiredEmailConfirmation resets it to "".
        sessionStorage.setConfirmationEmailServerMessage(value);
    }

    @Override
    public void setDeferredDeeplinkHandled(boolean handled) {
        // isDeferredDeeplinkHandled reads back this same flag.
        sessionStorage.setDeferredDeeplinkHandled(handled);
    }

    @Override
    public Single<Boolean> observeLoggedIn() {
        // fromCallable defers the read to each subscription, so a Single kept and resubscribed
        // reflects the user stored at that time. It emits true only for a non-null, non-empty
        // token.
        Single<Boolean> result = Single.fromCallable(() -> {
            UserModel user = sessionStorage.getUserModel();
            CharSequence token = user != null ? user.getToken() : null;
            return !(token == null || token.length() == 0);
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Single.fromCallable { !s\u2026?.token.isNullOrEmpty() }");
        return result;
    }

    @Override
    public void setPreAuthUser(UserModel userModel) {
        // Stores the pre-auth user, which getPreAuthUser reads back. Null is passed through as is.
        sessionStorage.setPreAuthUserModel(userModel);
    }

    @Override
    public void savePassword(String newPassword) {
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        // Mutates the stored user and saves it again; when no user is stored, null is written
        // back.
        UserModel user = sessionStorage.getUserModel();
        if (user != null) {
            user.setPassword(newPassword);
        }
        sessionStorage.setUserModel(user);
    }

    @Override
    public void setPhoneVerificationEnabled(boolean enabled) {
        // isPhoneVerificationEnabled reads back this same flag.
        sessionStorage.setVerificationPhoneEnabled(enabled);
    }

    @Override
    public void recordSession() {
        sessionStorage.recordSession();
    }

    @Override
    public Single<Boolean> checkAuthorization() {
        // Never emits false: with no token the thrown NotFoundException is delivered to
        // subscribers as onError by Single.create. Callers needing a plain boolean should use
        // observeLoggedIn instead.
        Single<Boolean> result = Single.create(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            UserModel user = getUser();
            CharSequence token = user != null ? user.getToken() : null;
            if (token == null || token.length() == 0) {
                throw new NotFoundException();
            }
            it.onSuccess(true);
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Single.create {\n        \u2026onSuccess(true)\n        }");
        return result;
    }

    @Override
    public int getSessionCount() {
        return sessionStorage.getSessionCount();
    }

    @Override
    public UserModel getUser() {
        return sessionStorage.getUserModel();
    }

    @Override
    public boolean isDeferredDeeplinkHandled() {
        return sessionStorage.isDeferredDeeplinkHandled();
    }

    @Override
    public Long getCurrentUserId() {
        // Boxed id, null when no user is stored, unlike getUserIdOrAnonymous which falls back to a
        // string.
        UserModel userModel = sessionStorage.getUserModel();
        if (userModel != null) {
            return Long.valueOf(userModel.getId());
        }
        return null;
    }

    @Override
    public int logout() {
        UserModel userModel = sessionStorage.getUserModel();
        // 0 is returned when no user was signed in, so callers cannot tell that case apart from a
        // user whose id is 0.
        int id = userModel == null ? 0 : userModel.getId();
        // Clears the stored user and the API token, resets the language-sent flag, then requests
        // messages.
        sessionStorage.setUserModel(null);
        ApiService.Companion.setToken(null);
        LanguageManager.INSTANCE.setSendToServer(application, false);
        EventBus.INSTANCE.requestMessages();
        return id;
    }

    @Override
    public boolean isPhoneVerificationEnabled() {
        return sessionStorage.isVerificationPhoneEnabled();
    }

    @Override
    public String getConfirmationEmailServerMessage() {
        return sessionStorage.getConfirmationEmailServerMessage();
    }

    @Override
    public long getConfirmationEmailSentDate() {
        return sessionStorage.getConfirmationEmailSentDate();
    }

    @Override
    public void clearExpiredEmailConfirmation() {
        // Drop the pending confirmation e-mail state once it is at least five minutes old.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        long timeInMillis = instance.getTimeInMillis();
        long confirmationEmailSentDate = sessionStorage.getConfirmationEmailSentDate();
        // Example: sent at T, checked at T+299999 ms gives 4 minutes and keeps the state; at
        // T+300000 ms it gives 5 and clears it. A stored date later than now gives a negative
        // difference and is kept.
        if (confirmationEmailSentDate != 0 && TimeUnit.MILLISECONDS.toMinutes(timeInMillis - confirmationEmailSentDate) >= 5) {
            sessionStorage.setConfirmationEmailSentDate(0L);
            sessionStorage.setConfirmationEmailServerMessage("");
        }
    }

    @Override
    public String getJwtToken() {
        // Null when no user is stored; the JWT comes from the stored user, separate from the token
        // set on ApiService.
        UserModel userModel = sessionStorage.getUserModel();
        if (userModel != null) {
            return userModel.getJwtToken();
        }
        return null;
    }

    @Override
    public UserModel getPreAuthUser() {
        return sessionStorage.getPreAuthUserModel();
    }

    /**
     * Tasks.await blocks the calling thread until silent sign-in finishes and throws if called on
     * the main thread. Sign-in failure, wrapped as ExecutionException, is logged and turned into
     * NotFoundException, as is a missing ID token.
     */
    private String fetchGoogleToken(String clientId) throws NotFoundException, InterruptedException {
        GoogleSignInClient googleSignInClient = SocialLoginKt.createGoogleSignInClient(application, clientId);
        try {
            GoogleSignInAccount result = Tasks.await(googleSignInClient.silentSignIn());
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            String idToken = result.getIdToken();
            if (idToken != null) {
                return idToken;
            }
            throw new NotFoundException();
        } catch (ExecutionException e) {
            CommonUtilsKt.logErrorWithMessage(this, "Exception while executing silent Google sign in", e);
            throw new NotFoundException();
        }
    }

    private String requireGoogleToken(String clientId) throws NotFoundException, InterruptedException {
        // Attempts silent sign-in only when an account was signed in before and a client id is
        // given; an empty clientId fails fast with NotFoundException.
        if (GoogleSignIn.getLastSignedInAccount(application) != null && clientId.length() > 0) {
            return fetchGoogleToken(clientId);
        }
        throw new NotFoundException();
    }

    private String fetchFacebookToken() throws NotFoundException {
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        boolean isValid = false;
        // A token counts only if one is current and not expired; otherwise NotFoundException is
        // thrown.
        if (!(currentAccessToken == null || currentAccessToken.isExpired())) {
            isValid = true;
        }
        if (isValid) {
            Intrinsics.checkExpressionValueIsNotNull(currentAccessToken, "accessToken");
            String token = currentAccessToken.getToken();
            Intrinsics.checkExpressionValueIsNotNull((Object) token, "accessToken.token");
            return token;
        }
        throw new NotFoundException();
    }

    private final void clearAppCache() {
        // Reaches the cache manager through the application-wide component rather than an injected
        // dependency.
        AdvertisementPlatformApp.Companion.getAppComponent().getCacheManager().clearCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
