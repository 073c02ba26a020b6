/*
 * Builds the two navigation objects. One method makes a UserProfileServiceImpl from a session
 * source, a user repository and a settings source. The other makes a MainPresenter from a
 * UserProfileService, a socket client, a login signal and analytics, so the first method's result
 * can be passed straight into the second. Each call constructs a new object and returns it typed
 * as the interface.
 */
package com.telvovik.ipivi.di.navigation;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.navigation.BasePresenter;
import com.telvovik.ipivi.navigation.MainPresenter;
import com.telvovik.ipivi.usecase.UserProfileService;
import com.telvovik.ipivi.usecase.UserProfileServiceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationModule {
    /**
     * Every argument is null-checked before construction, so a missing dependency fails here with
     * an exception naming that parameter instead of failing later inside the implementation.
     */
    public final UserProfileService provideNavigationUseCase(AuthRepository sessionKeeperService, UserRepository userRepository, SettingsRepository settingsAppKeeperService) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        return (UserProfileService) (new UserProfileServiceImpl(sessionKeeperService, userRepository, settingsAppKeeperService));
    }

    /**
     * The same null check is applied to all four arguments; they reach MainPresenter in this
     * method's parameter order.
     */
    public final BasePresenter provideNavigator(UserProfileService navigationUseCase, CentrifugeClient webSocketService, LoginSignal unreadCounterService, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(navigationUseCase, "navigationUseCase");
        Intrinsics.checkParameterIsNotNull(webSocketService, "webSocketService");
        Intrinsics.checkParameterIsNotNull(unreadCounterService, "unreadCounterService");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return (BasePresenter) (new MainPresenter(navigationUseCase, webSocketService, unreadCounterService, analyticsService));
    }

}
