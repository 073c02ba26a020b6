/*
 * Wires the auth screen: an AuthRepository is wrapped in a SessionTokenCheckRepository, which
 * serves as the SessionCheckUseCase passed into a new AuthPresenterImpl.
 */
package com.telvovik.ipivi.di.auth;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.auth.view.AuthPresenter;
import com.telvovik.ipivi.auth.view.AuthPresenterImpl;
import com.telvovik.ipivi.usecase.SessionCheckUseCase;
import com.telvovik.ipivi.usecase.SessionTokenCheckRepository;

public final class AuthModule {

    /**
     * Each call builds a new use case around the given repository, with no caching in this method.
     */
    public final SessionCheckUseCase provideAuthUseCase(AuthRepository sessionKeeperService) {
        return new SessionTokenCheckRepository(sessionKeeperService);
    }

    /**
     * The presenter is built on whatever SessionCheckUseCase is supplied, normally the one from
     * provideAuthUseCase.
     */
    public final AuthPresenter provideAuthPresenter(SessionCheckUseCase authUseCase) {
        return new AuthPresenterImpl(authUseCase);
    }
}
