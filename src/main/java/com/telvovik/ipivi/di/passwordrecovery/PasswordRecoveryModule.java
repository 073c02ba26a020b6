/*
 * Wires password recovery: a use case over the user repository, and a presenter that combines that
 * use case with analytics.
 */
package com.telvovik.ipivi.di.passwordrecovery;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryPresenter;
import com.telvovik.ipivi.ui.password_recovery.PasswordRecoveryPresenterImpl;
import com.telvovik.ipivi.usecase.PasswordRecoveryUseCase;
import com.telvovik.ipivi.usecase.PasswordRecoveryUseCaseImpl;

public final class PasswordRecoveryModule {

    public final PasswordRecoveryUseCase providePasswordRecoveryUseCase(UserRepository userRepository) {
        return new PasswordRecoveryUseCaseImpl(userRepository);
    }

    public final PasswordRecoveryPresenter providePasswordRecoveryPresenter(PasswordRecoveryUseCase passwordRecoveryUseCase, AnalyticsService analyticsService) {
        // Returns a new presenter on every call, with the use case and analytics in constructor
        // order.
        return new PasswordRecoveryPresenterImpl(passwordRecoveryUseCase, analyticsService);
    }
}
