/*
 * Builds the email-change feature: provideChangeEmailUseCase wraps a UserRepository in an
 * EmailChangeInteractor, and provideEmailPresenter wraps an EmailChangeUseCase in an
 * EditEmailPresenterImpl. Each method throws on a null argument, and each call creates a new
 * object.
 */
package com.telvovik.ipivi.profile.di.email;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.ui.profile.email.EditEmailPresenter;
import com.telvovik.ipivi.ui.profile.email.EditEmailPresenterImpl;
import com.telvovik.ipivi.usecase.EmailChangeInteractor;
import com.telvovik.ipivi.usecase.EmailChangeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class EmailModule {

    public final EmailChangeUseCase provideChangeEmailUseCase(UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        return new EmailChangeInteractor(userRepository);
    }

    public final EditEmailPresenter provideEmailPresenter(EmailChangeUseCase changeEmailUseCase) {
        Intrinsics.checkParameterIsNotNull(changeEmailUseCase, "changeEmailUseCase");
        return new EditEmailPresenterImpl(changeEmailUseCase);
    }
}
