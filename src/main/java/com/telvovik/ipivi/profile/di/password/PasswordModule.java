/*
 * Builds the password-change feature: provideChangePasswordUseCase combines an AuthRepository and
 * a UserRepository in a ChangePasswordInteractor, and providePasswordPresenter wraps that use-case
 * type in a ChangePasswordPresenterImpl.
 */
package com.telvovik.ipivi.profile.di.password;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.profile.password.ChangePasswordPresenterImpl;
import com.telvovik.ipivi.ui.profile.password.PasswordPresenter;
import com.telvovik.ipivi.usecase.ChangePasswordInteractor;
import com.telvovik.ipivi.usecase.ChangePasswordUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordModule {

    /**
     * Arguments are null-checked before construction and passed on in the same order, session
     * service first; each call builds a new interactor.
     */
    public final ChangePasswordUseCase provideChangePasswordUseCase(AuthRepository sessionKeeperService, UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        return new ChangePasswordInteractor(sessionKeeperService, userRepository);
    }

    public final PasswordPresenter providePasswordPresenter(ChangePasswordUseCase changePasswordUseCase) {
        Intrinsics.checkParameterIsNotNull(changePasswordUseCase, "changePasswordUseCase");
        return new ChangePasswordPresenterImpl(changePasswordUseCase);
    }
}
