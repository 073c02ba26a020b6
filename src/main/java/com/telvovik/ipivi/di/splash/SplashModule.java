/*
 * Builds the splash presenter and its two use cases, and each method constructs a new object with
 * new. provideSplashPresenter needs a SplashUseCase and an AdInteractor, so provideSplashUseCase
 * and provideMainUseCase must supply its inputs first. The SystemRepository and service2
 * SettingsRepository types feed both use cases.
 */
package com.telvovik.ipivi.di.splash;

import android.app.Application;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.SliderRepository;
import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.splash.SplashPresenter;
import com.telvovik.ipivi.ui.splash.SplashPresenterImpl;
import com.telvovik.ipivi.usecase.AdInteractor;
import com.telvovik.ipivi.usecase.MainScreenInteractor;
import com.telvovik.ipivi.usecase.SplashUseCase;
import com.telvovik.ipivi.usecase.StartupInteractor;

public final class SplashModule {

	public SplashUseCase provideSplashUseCase(
			SettingsRepository settingsAppKeeperService,
			SystemRepository systemRepository,
			RateAppStore rateAppService,
			ShareAppService shareAppService) {
		// The StartupInteractor is returned through the SplashUseCase interface, so callers see
		// only that type.
		return new StartupInteractor(settingsAppKeeperService, systemRepository, rateAppService, shareAppService);
	}

	public AdInteractor provideMainUseCase(
			Application application,
			AuthRepository sessionKeeperService,
			CategoryRepository categoryRepository,
			AdRepository adRepository,
			SystemRepository systemRepository,
			BannerRepository bannerRepository,
			SliderRepository mainSliderRepository,
			SettingsRepository settingsAppKeeperService,
			RemoteConfigSource fbRemoteConfigService) {
		// systemRepository is cast to the repository-package SettingsRepository and passed fifth;
		// settingsAppKeeperService, the service2 type, goes eighth unchanged.
		return new MainScreenInteractor(application, sessionKeeperService, categoryRepository, adRepository, (com.telvovik.ipivi.repository.SettingsRepository) systemRepository, bannerRepository, mainSliderRepository, settingsAppKeeperService, fbRemoteConfigService);
	}

	public SplashPresenter provideSplashPresenter(
			SplashUseCase splashUseCase,
			AdInteractor mainUseCase,
			AnalyticsService analyticsService) {
		// Each call returns a new SplashPresenterImpl wired to the given use cases and analytics
		// service.
		return new SplashPresenterImpl(splashUseCase, mainUseCase, analyticsService);
	}
}
