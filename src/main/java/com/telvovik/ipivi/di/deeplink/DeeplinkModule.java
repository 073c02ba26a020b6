/*
 * Assembles the deep link feature as a chain. A PackageIntentChooser is built from the
 * Application. A DeeplinkUseCaseImpl takes that chooser together with the auth, ad info and rules
 * repositories. A StartupInteractor is built from two settings sources plus the rate and share
 * services. A DeeplinkPresenterImpl then combines the two use cases. The presenter therefore needs
 * the outputs of two other methods here, and the deep link use case needs the chooser. Every
 * method null-checks its arguments first and creates a new object per call.
 */
package com.telvovik.ipivi.di.deeplink;

import android.app.Application;

import com.telvovik.ipivi.repository.AdInfoRepository;
import com.telvovik.ipivi.repository.DeeplinkRulesRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.IntentChooser;
import com.telvovik.ipivi.service2.PackageIntentChooser;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.ui.deeplink.DeeplinkPresenter;
import com.telvovik.ipivi.ui.deeplink.DeeplinkPresenterImpl;
import com.telvovik.ipivi.usecase.DeeplinkUseCase;
import com.telvovik.ipivi.usecase.DeeplinkUseCaseImpl;
import com.telvovik.ipivi.usecase.SplashUseCase;
import com.telvovik.ipivi.usecase.StartupInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class DeeplinkModule {

    public final IntentChooser provideBrowsableUriResolverService(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        return new PackageIntentChooser(application);
    }

    public final DeeplinkUseCase provideDeeplinkUseCase(AuthRepository sessionKeeperService,
                                                        IntentChooser browsableUriResolverService,
                                                        AdInfoRepository deeplinkRepository,
                                                        DeeplinkRulesRepository deeplinkRulesRepository) {
        // Any null argument is rejected up front, with an exception naming the parameter, before
        // the use case is constructed.
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(browsableUriResolverService, "browsableUriResolverService");
        Intrinsics.checkParameterIsNotNull(deeplinkRepository, "deeplinkRepository");
        Intrinsics.checkParameterIsNotNull(deeplinkRulesRepository, "deeplinkRulesRepository");
        return new DeeplinkUseCaseImpl(sessionKeeperService, browsableUriResolverService, deeplinkRepository,
            deeplinkRulesRepository);
    }

    /**
     * Two distinct SettingsRepository types meet here. The first parameter is the one in the
     * service2 package and the second is the one in the repository package. Both are passed to
     * StartupInteractor in this same order, so keep that order when changing either call.
     */
    public final SplashUseCase provideSplashUseCase(com.telvovik.ipivi.service2.SettingsRepository settingsAppKeeperService,
                                                    SettingsRepository systemRepository,
                                                    RateAppStore rateAppService, ShareAppService shareAppService) {
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        Intrinsics.checkParameterIsNotNull(systemRepository, "systemRepository");
        Intrinsics.checkParameterIsNotNull(rateAppService, "rateAppService");
        Intrinsics.checkParameterIsNotNull(shareAppService, "shareAppService");
        return new StartupInteractor(settingsAppKeeperService, systemRepository, rateAppService, shareAppService);
    }

    public final DeeplinkPresenter provideDeeplinkPresenter(DeeplinkUseCase deeplinkUseCase,
                                                            SplashUseCase splashUseCase) {
        Intrinsics.checkParameterIsNotNull(deeplinkUseCase, "deeplinkUseCase");
        Intrinsics.checkParameterIsNotNull(splashUseCase, "splashUseCase");
        return new DeeplinkPresenterImpl(deeplinkUseCase, splashUseCase);
    }

}
