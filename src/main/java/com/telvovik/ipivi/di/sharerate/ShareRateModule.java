/*
 * Builds the rating presenter and the two use cases it depends on: createRateAppUseCase yields an
 * AppInteractorImpl, createShareAppUseCase an AppShareAndPromoInteractor, and
 * createShareRatePresenter combines one of each into a RatingPresenterImpl. Each method rejects
 * null arguments by name before constructing. Each call returns a new object, and the module keeps
 * no state.
 */
package com.telvovik.ipivi.di.sharerate;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RateAppStore;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.ShareAppService;
import com.telvovik.ipivi.rating.AbstractRatingPresenter;
import com.telvovik.ipivi.rating.RatingPresenterImpl;
import com.telvovik.ipivi.usecase.AppInteractorImpl;
import com.telvovik.ipivi.usecase.AppPreferences;
import com.telvovik.ipivi.usecase.AppShareAndPromoInteractor;
import com.telvovik.ipivi.usecase.ShareAppUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ShareRateModule {

    public final AbstractRatingPresenter createShareRatePresenter(AppPreferences rateAppUseCase,
                                                                  ShareAppUseCase shareAppUseCase) {
        // Both checks run before construction, so a null use case fails here with the parameter's
        // name.
        Intrinsics.checkParameterIsNotNull(rateAppUseCase, "rateAppUseCase");
        Intrinsics.checkParameterIsNotNull(shareAppUseCase, "shareAppUseCase");
        return new RatingPresenterImpl(rateAppUseCase, shareAppUseCase);
    }

    public final AppPreferences createRateAppUseCase(RateAppStore rateAppService,
                                                                    AuthRepository sessionKeeperService,
                                                                    ShareAppService shareAppService){
        // The three services are passed to AppInteractorImpl in the same order they arrive.
        Intrinsics.checkParameterIsNotNull(rateAppService, "rateAppService");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(shareAppService, "shareAppService");
        return new AppInteractorImpl(rateAppService, sessionKeeperService, shareAppService);
    }

    /**
     * Takes the same ShareAppService and AuthRepository types as createRateAppUseCase, plus a
     * remote config source.
     */
    public final ShareAppUseCase createShareAppUseCase(ShareAppService shareAppService, AuthRepository sessionKeeperService, RemoteConfigSource fbRemoteConfigService) {
        Intrinsics.checkParameterIsNotNull(shareAppService, "shareAppService");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(fbRemoteConfigService, "fbRemoteConfigService");
        return new AppShareAndPromoInteractor(shareAppService, sessionKeeperService, fbRemoteConfigService);
    }
}
