/*
 * Assembles the enter-email chain: the auth and user repositories become a
 * UserRegistrationInteractor, which the factories here pass on to the presenter method.
 */
package com.telvovik.ipivi.enteremail.di;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.enter_email.EnterEmailPresenter;
import com.telvovik.ipivi.ui.enter_email.EnterEmailPresenterImpl;
import com.telvovik.ipivi.usecase.EmailFormUseCase;
import com.telvovik.ipivi.usecase.UserRegistrationInteractor;

public final class EnterEmailModule {

	/**
	 * Returns a new interactor per call, typed as EmailFormUseCase.
	 */
	public final EmailFormUseCase provideEnterEmailUseCase(
			AuthRepository sessionKeeperService,
			UserRepository userRepository
	) {
		return new UserRegistrationInteractor(sessionKeeperService, userRepository);
	}


	/**
	 * Works with any EmailFormUseCase implementation, not just the one built above.
	 */
	public final EnterEmailPresenter provideEnterEmailPresenter(
			EmailFormUseCase enterEmailUseCase
	) {
		return new EnterEmailPresenterImpl(enterEmailUseCase);
	}

}
