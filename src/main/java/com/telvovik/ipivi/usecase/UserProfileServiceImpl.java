/*
 * Builds profile data from three sources: the session in AuthRepository, UserRepository for unread
 * dialog counts, and SettingsRepository for flags and a URL. Most methods only delegate, and
 * several return values from sources other than their names suggest, so read the body of each.
 * getCurrentUser reads the login state first and then turns it into an Optional user through the
 * private getUser.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.error.NotFoundException;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.data.model.UnreadDialogsCountModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.util.Optional;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileServiceImpl implements UserProfileService {
   private final AuthRepository sessionKeeperService;
   private final UserRepository userRepository;
   private final SettingsRepository settingsAppKeeperService;

   public UserProfileServiceImpl(AuthRepository sessionKeeperService, UserRepository userRepository, SettingsRepository settingsAppKeeperService) {
      Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
      Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
      Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
      this.sessionKeeperService = sessionKeeperService;
      this.userRepository = userRepository;
      this.settingsAppKeeperService = settingsAppKeeperService;
   }

   /**
    * Single.create defers the work, so the session user is read when the Single is subscribed, not
    * when this method is called. Logged in with a stored user emits Success; logged in with no
    * stored user fails with NotFoundException; logged out emits None without reading the session.
    */
   private final Single<Optional<UserModel>> getUser(final boolean isLoggedIn) {
      Single single = Single.create(new SingleOnSubscribe() {
         @Override
         public final void subscribe(SingleEmitter it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            if (isLoggedIn) {
               UserModel user = UserProfileServiceImpl.this.sessionKeeperService.getUser();
               if (user != null) {
                  it.onSuccess(new Optional.Success(user));
               } else {
                  it.onError(new NotFoundException());
               }
            } else {
               it.onSuccess(Optional.None.INSTANCE);
            }

         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n        \u2026(Optional.None)\n        }");
      return single;
   }

   @Override
   public String getSessionToken() {
      // Returns the session's user id or its anonymous value, not a token.
      return this.sessionKeeperService.getUserIdOrAnonymous();
   }

   @Override
   public Single<Boolean> isEmailConfirmed() {
      // Emits the settings' promo flag.
      return this.settingsAppKeeperService.isPromoEnabled();
   }

   @Override
   public Single<UnreadDialogsCountModel> getUnreadDialogsCount() {
      CharSequence jwtToken = this.sessionKeeperService.getJwtToken();
      Single single;
      // A null or empty JWT token sends no request. Mask 7 (binary 111) leaves all three counters
      // at their defaults.
      if (jwtToken != null && jwtToken.length() != 0) {
         // The token is read a second time here, and this second value is the one sent.
         single = this.userRepository.getUnreadDialogsCount(this.sessionKeeperService.getJwtToken());
      } else {
         // no user: all counters keep their defaults
         single = Single.just(new UnreadDialogsCountModel(null, null, null, 7, null));
         Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(UnreadDialogsCountModel())");
      }

      return single;
   }

   @Override
   public Single<String> getServerUrl() {
      // Returns the settings' invite-friends URL.
      return this.settingsAppKeeperService.getInviteFriendsUrl();
   }

   @Override
   public Single<Boolean> isFeatureEnabled() {
      // Returns the settings' hasInviteFriendsUrl value.
      return this.settingsAppKeeperService.hasInviteFriendsUrl();
   }

   @Override
   public Single<Optional<UserModel>> getCurrentUser() {
      Single single = this.sessionKeeperService.observeLoggedIn().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.apply((Boolean) o);
         }

         // Each login-state value is turned into the Optional user through getUser.
         public final Single apply(Boolean it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return UserProfileServiceImpl.this.getUser(it.booleanValue());
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "sessionKeeperService.isU\u2026 .flatMap { getUser(it) }");
      return single;
   }
}
