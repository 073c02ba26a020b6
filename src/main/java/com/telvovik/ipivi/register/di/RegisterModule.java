/*
 * Assembles the registration chain: user, auth and page repositories become a
 * UserRegistrationServiceImpl typed as AuthUseCase, and that plus an analytics service build the
 * presenter.
 */
package com.telvovik.ipivi.register.di;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.register.RegisterPresenter;
import com.telvovik.ipivi.ui.register.RegisterPresenterImpl;
import com.telvovik.ipivi.usecase.AuthUseCase;
import com.telvovik.ipivi.usecase.UserRegistrationServiceImpl;

public final class RegisterModule {


	/**
	 * Here the user repository comes before the auth repository, and that order is kept in the
	 * constructor call.
	 */
	public final AuthUseCase provideRegisterUseCase(
			UserRepository userRepository,
			AuthRepository sessionKeeperService,
			PageRepository pageRepository
	) {
		return new UserRegistrationServiceImpl(userRepository, sessionKeeperService, pageRepository);
	}


	/**
	 * Returns a new RegisterPresenterImpl per call.
	 */
	public final RegisterPresenter provideRegisterPresenter(
			AuthUseCase authUseCase,
			AnalyticsService analyticsService
	) {
		return new RegisterPresenterImpl(authUseCase, analyticsService);
	}


}
