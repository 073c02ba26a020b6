/*
 * Declares the contract a session store implements: paired setters and getters for a user, a
 * pre-auth user, a confirmation-email date and message, and phone-verification and deeplink flags,
 * plus social sign-in, logout, a session counter and a JWT getter. Two queries return RxJava
 * Singles, so their answer arrives only when a caller subscribes. The nested DefaultImpls class
 * lets Java callers invoke authUser with default-argument semantics.
 */
package com.telvovik.ipivi.service2;

import com.telvovik.ipivi.error.NotFoundException;
import com.telvovik.ipivi.data.model.SocialNetwork;
import com.telvovik.ipivi.data.model.UserModel;

import io.reactivex.Single;

public interface AuthRepository {

    String getUserIdOrAnonymous();

    /**
     * Declares two checked exceptions, so each caller must catch or rethrow NotFoundException and
     * InterruptedException.
     */
    String authWithSocial(SocialNetwork networkName, String clientId) throws NotFoundException, InterruptedException;

    void setConfirmationEmailSentDate(long sentDate);

    void setUser(UserModel user);

    void authUser(UserModel user, boolean refreshDialogs);

    void savePassword(String newPassword);

    void setDeferredDeeplinkHandled(boolean isHandled);

    Single<Boolean> checkAuthorization();

    void setPreAuthUser(UserModel userModel);

    void setConfirmationEmailServerMessage(String message);

    void setPhoneVerificationEnabled(boolean enabled);

    void clearExpiredEmailConfirmation();

    Single<Boolean> observeLoggedIn();

    int logout();

    UserModel getPreAuthUser();

    boolean isPhoneVerificationEnabled();

    Long getCurrentUserId();

    int getSessionCount();

    boolean isDeferredDeeplinkHandled();

    String getConfirmationEmailServerMessage();

    long getConfirmationEmailSentDate();

    void recordSession();

    String getJwtToken();

    UserModel getUser();

    final class DefaultImpls {
        /**
         * Applies Kotlin default arguments: mask bit 2 means refreshDialogs was left out and
         * becomes true. A non-null handler always throws, because super calls with default
         * arguments are not supported.
         */
        public static void authUser$default(AuthRepository authRepository, UserModel user, boolean refreshDialogs, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authUser");
            }
            // Example: mask 2 with refreshDialogs false calls authUser(user, true); mask 0 passes
            // false through unchanged.
            authRepository.authUser(user, (mask & 2) != 0 ? true : refreshDialogs);
        }
    }
}
