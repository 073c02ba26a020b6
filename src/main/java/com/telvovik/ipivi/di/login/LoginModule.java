/*
 * Wires the login screen. A user repository, an auth repository and a social network repository
 * are combined into an AuthInteractor, which is exposed as a SocialLoginInteractor. That
 * interactor is then paired with an AnalyticsService to build a LoginPresenterImpl, and each
 * method returns a new object on every call.
 */
package com.telvovik.ipivi.di.login;

import com.telvovik.ipivi.repository.SocialNetworkRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.AuthInteractor;
import com.telvovik.ipivi.usecase.SocialLoginInteractor;
import com.telvovik.ipivi.ui.auth.login.LoginPresenter;
import com.telvovik.ipivi.ui.auth.login.LoginPresenterImpl;

public final class LoginModule {

    /**
     * Arguments are passed to AuthInteractor in the order user repository, auth repository, social
     * network repository, and a change here must keep that order.
     */
    public final SocialLoginInteractor provideAuthUseCase(final UserRepository userRepository
            ,final AuthRepository sessionKeeperService,final SocialNetworkRepository facebookRepository) {
        return new AuthInteractor(userRepository,sessionKeeperService,facebookRepository);
    }

    public final LoginPresenter provideLoginPresenter(final SocialLoginInteractor authUseCase,
                                         final AnalyticsService analyticsService) {
        return new LoginPresenterImpl(authUseCase,analyticsService);
    }
}
