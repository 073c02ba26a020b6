/*
 * Wires the user-profile screen in two steps. createUserProfileUseCase builds a ProfileInteractor2
 * from the session, user and location repositories. createUserProfilePresenter passes such an
 * interactor, with the session repository and analytics, into a UserProfilePresenterImpl.
 */
package com.telvovik.ipivi.di.userprofile;

import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.ProfileInteractor;
import com.telvovik.ipivi.usecase.ProfileInteractor2;
import com.telvovik.ipivi.ui.user_profile.UserProfilePresenter;
import com.telvovik.ipivi.ui.user_profile.UserProfilePresenterImpl;

public final class UserProfileModule {
   /**
    * Builds a new ProfileInteractor2 on each call, but declares it as ProfileInteractor, so
    * callers see only that type.
    */
   public final ProfileInteractor createUserProfileUseCase(AuthRepository sessionKeeperService, UserRepository userRepository, LocationRepository locationRepository) {
      return new ProfileInteractor2(sessionKeeperService, userRepository, locationRepository);
   }

   /**
    * Also builds a new presenter on each call; the same AuthRepository type is taken here as well
    * as by the use case.
    */
   public final UserProfilePresenter createUserProfilePresenter(ProfileInteractor userProfileUseCase, AuthRepository sessionKeeperService, AnalyticsService analyticsService) {
      return new UserProfilePresenterImpl(userProfileUseCase, sessionKeeperService, analyticsService);
   }
}
