/*
 * Describes how the main screen's objects are built. provideMainUseCase assembles a
 * MainScreenInteractor from the Application and eight data and config sources.
 * provideMainPresenter combines that interactor with four more services in a MainPresenterImpl,
 * returned as the MainPresenter interface. Both methods hold no state and construct a new object
 * on every call, so any reuse of instances depends on the callers. MainUseCaseFactory and
 * MainPresenterFactory call these methods and reject a null return.
 */
package com.telvovik.ipivi.di.main;

import android.app.Application;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.repository.SliderRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.main.MainPresenter;
import com.telvovik.ipivi.ui.main.MainPresenterImpl;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.MainScreenInteractor;
import com.telvovik.ipivi.usecase.PhoneConfirmationService;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.Provides;
import org.jetbrains.annotations.NotNull;

public final class MainModule {

    @Provides
    public MainScreenInteractor provideMainUseCase(
            @NotNull Application application,
            @NotNull AuthRepository sessionKeeperService,
            @NotNull CategoryRepository categoryRepository,
            @NotNull AdRepository adRepository,
            @NotNull SettingsRepository systemRepository,
            @NotNull BannerRepository bannerRepository,
            @NotNull SliderRepository mainSliderRepository,
            @NotNull com.telvovik.ipivi.service2.SettingsRepository settingsAppKeeperService,
            @NotNull RemoteConfigSource fbRemoteConfigService
    ) {
        // The two settings sources are distinct types. The repository-package SettingsRepository
        // goes in as systemRepository, and the service2 one, written in full because the simple
        // name is already imported, goes in as settingsAppKeeperService.
        return new MainScreenInteractor(application, sessionKeeperService, categoryRepository, adRepository, systemRepository, bannerRepository, mainSliderRepository, settingsAppKeeperService, fbRemoteConfigService);
    }

    @Provides
    public MainPresenter provideMainPresenter(
            @NotNull MainScreenInteractor mainUseCase,
            @NotNull FcmTokenUseCase firebaseUseCase,
            @NotNull PhoneConfirmationService confirmPhoneUseCase,
            @NotNull StartBannerRepository bannerUseCase,
            @NotNull AnalyticsService analyticsService
    ) {
        // Returns the concrete MainPresenterImpl but exposes it only as MainPresenter.
        return new MainPresenterImpl(mainUseCase, firebaseUseCase, confirmPhoneUseCase, bannerUseCase, analyticsService);
    }

}
