/*
 * Builds the my-ads presenter and the two objects it takes as input, and each method constructs a
 * new instance with new and returns it under an interface type. provideMyAdsPresenter needs a
 * FavoriteAdRepository and a PaymentUseCase, so those two must be built before it. They are built
 * by the other two methods from the repositories and services passed in.
 */
package com.telvovik.ipivi.di.myads;

import android.app.Application;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.ui.myAds.list.MyAdsPresenter;
import com.telvovik.ipivi.usecase.AdListServiceImpl;
import com.telvovik.ipivi.usecase.FavoriteAdRepository;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.usecase.PaymentUseCaseImpl;

public final class MyAdsModule {

	public PaymentUseCase providePaymentUseCase(
			Application application,
			SystemRepository systemRepository,
			PaymentRepository serviceRepository,
			AuthRepository sessionKeeperService,
			SettingsRepository settingsAppKeeperService) {
		// systemRepository is cast to the repository-package SettingsRepository and passed second;
		// the service2 SettingsRepository goes last, unchanged.
		return new PaymentUseCaseImpl(application, (com.telvovik.ipivi.repository.SettingsRepository) systemRepository, serviceRepository, sessionKeeperService, settingsAppKeeperService);
	}

	public FavoriteAdRepository provideFavoriteAdRepository(
			AuthRepository sessionKeeperService,
			AdRepository adRepository,
			ShareAppService shareAppService) {
		// The AdListServiceImpl is returned through the FavoriteAdRepository type, so callers see
		// only that interface.
		return new AdListServiceImpl(sessionKeeperService, adRepository, shareAppService);
	}

	public MyAdsPresenter provideMyAdsPresenter(
			FavoriteAdRepository myAdsUseCase,
			PaymentUseCase paymentUseCase) {
		// The object built is the adActions MyAdsPresenter, returned as the list-package
		// MyAdsPresenter type.
		return new com.telvovik.ipivi.ui.myAds.adActions.MyAdsPresenter(myAdsUseCase, paymentUseCase);
	}
}
