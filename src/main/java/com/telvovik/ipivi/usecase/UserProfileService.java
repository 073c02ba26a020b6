/*
 * Declares session and profile reads: a session string, the unread-dialog counts, a URL, two flags
 * and the current user wrapped in Optional.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.UnreadDialogsCountModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.util.Optional;

import io.reactivex.Single;

public interface UserProfileService {
   String getSessionToken();

   Single<Boolean> isEmailConfirmed();

   Single<UnreadDialogsCountModel> getUnreadDialogsCount();

   Single<String> getServerUrl();

   Single<Boolean> isFeatureEnabled();

   Single<Optional<UserModel>> getCurrentUser();
}
