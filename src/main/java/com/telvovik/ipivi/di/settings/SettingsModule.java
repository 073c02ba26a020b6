/*
 * Wires the settings screen. A PageRepository and an AuthRepository are combined into a
 * SettingsInteractor, which is exposed as a PageListUseCase. The presenter method combines that
 * use case with an FcmTokenUseCase and an AnalyticsService into a SettingsPresenter2. The module
 * has no method that produces the FcmTokenUseCase, so it must be bound elsewhere in the graph.
 */
package com.telvovik.ipivi.di.settings;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.FcmTokenUseCase;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.usecase.SettingsInteractor;
import com.telvovik.ipivi.ui.settings.SettingsPresenter;
import com.telvovik.ipivi.ui.settings.SettingsPresenter2;

public final class SettingsModule {

    /**
     * The return type is the PageListUseCase interface, so consumers never depend on
     * SettingsInteractor directly.
     */
    public final PageListUseCase provideSettingsUseCase(final PageRepository pageRepository,final AuthRepository sessionKeeperService) {
        return new SettingsInteractor(pageRepository,sessionKeeperService);
    }

    /**
     * The presenter is returned as the SettingsPresenter interface even though SettingsPresenter2
     * is the type constructed.
     */
    public final SettingsPresenter provideSettingsPresenter(final PageListUseCase settingsUseCase,
                                               final FcmTokenUseCase firebaseUseCase,
                                               final AnalyticsService analyticsService) {
        return new SettingsPresenter2(settingsUseCase,firebaseUseCase,analyticsService);
    }
}
