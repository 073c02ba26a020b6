/*
 * Wires the new-ad screen. Five methods each turn repositories and session or settings sources
 * into one use case, returned as its interface. The sixth combines those use cases with an
 * Application, a photo upload manager and analytics into a NewAdPresenterImpl. Every method
 * null-checks all of its arguments before constructing, and every call builds a new object. The
 * factories in this package call these methods, one factory per method.
 */
package com.telvovik.ipivi.di.newad;

import android.app.Application;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.repository.SpecificationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.PhotoUploadManager;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.new_ad.BaseNewAdPresenter;
import com.telvovik.ipivi.ui.new_ad.NewAdPresenterImpl;
import com.telvovik.ipivi.usecase.AdEditService;
import com.telvovik.ipivi.usecase.AdService;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.usecase.PhoneConfirmationInteractor;
import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.usecase.PhoneNumberRepositoryImpl;
import com.telvovik.ipivi.usecase.ProfileInteractor;
import com.telvovik.ipivi.usecase.ProfileInteractor2;
import com.telvovik.ipivi.usecase.SettingsInteractor;
import com.telvovik.ipivi.usecase.SpecificationInteractor;
import com.telvovik.ipivi.usecase.SpecificationUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class NewAdModule {

    /**
     * SettingsInteractor takes the page repository first and the session source second, the
     * reverse of this method's parameters. Because the two types differ, a swapped order would not
     * compile; it could not silently pass one in place of the other.
     */
    public final PageListUseCase provideSessionKeeperUseCase(AuthRepository sessionKeeperService, PageRepository pageRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(pageRepository, "pageRepository");
        return (PageListUseCase) (new SettingsInteractor(pageRepository, sessionKeeperService));
    }

    /**
     * The arguments reach PhoneConfirmationInteractor in the same order as this method's
     * parameters.
     */
    public final PhoneConfirmationUseCase providePhoneConfirmationRequiredUseCase(AuthRepository sessionKeeperService, SmsVerificationRepository smsRepository, UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(smsRepository, "smsRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        return (PhoneConfirmationUseCase) (new PhoneConfirmationInteractor(sessionKeeperService, smsRepository, userRepository));
    }

    /**
     * This builds a PhoneNumberRepositoryImpl but returns it as PhoneInfoUseCase, so callers only
     * see the interface methods.
     */
    public final PhoneInfoUseCase providePhoneEditingUseCase(AuthRepository sessionKeeperService, UserRepository userRepository, SettingsRepository settingsAppKeeperService) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        return (PhoneInfoUseCase) (new PhoneNumberRepositoryImpl(sessionKeeperService, userRepository, settingsAppKeeperService));
    }

    /**
     * Needs only the specification repository and has no session or settings dependency.
     */
    public final SpecificationUseCase provideSpecUseCase(SpecificationRepository specificationRepository) {
        Intrinsics.checkParameterIsNotNull(specificationRepository, "specificationRepository");
        return (SpecificationUseCase) (new SpecificationInteractor(specificationRepository));
    }

    /**
     * The declared return type is ProfileInteractor, and the object built is ProfileInteractor2.
     */
    public final ProfileInteractor provideProfileUseCase(AuthRepository sessionKeeperService, UserRepository userRepository, LocationRepository locationRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(locationRepository, "locationRepository");
        return (ProfileInteractor) (new ProfileInteractor2(sessionKeeperService, userRepository, locationRepository));
    }

    /**
     * AdService receives the session source fourth, after category and location, while this method
     * takes it second. The presenter factories call this method in its own parameter order, and
     * only this line does the reordering.
     */
    public final AdEditService provideNewAdUseCase(AdRepository adRepository, AuthRepository sessionKeeperService, CategoryRepository categoryRepository, LocationRepository locationRepository, SettingsRepository settingsAppKeeperService, RemoteConfigSource fbRemoteConfigService) {
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        Intrinsics.checkParameterIsNotNull(locationRepository, "locationRepository");
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        Intrinsics.checkParameterIsNotNull(fbRemoteConfigService, "fbRemoteConfigService");
        return (AdEditService) (new AdService(adRepository, categoryRepository, locationRepository, sessionKeeperService, settingsAppKeeperService, fbRemoteConfigService));
    }

    /**
     * All nine arguments are null-checked and then passed to NewAdPresenterImpl in parameter
     * order. The PageListUseCase argument has the same type that the first method returns, and the
     * four use-case arguments match the types returned by the methods above.
     */
    public final BaseNewAdPresenter provideNewAdPresenter(Application application, AdEditService newAdUseCase, SpecificationUseCase specUseCase, ProfileInteractor profileUseCase, PhoneInfoUseCase phoneEditingUseCase,
                                                          PhoneConfirmationUseCase phoneConfirmationRequiredUseCase, PageListUseCase settingsUseCase, PhotoUploadManager uploadPhotoUseCase, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(newAdUseCase, "newAdUseCase");
        Intrinsics.checkParameterIsNotNull(specUseCase, "specUseCase");
        Intrinsics.checkParameterIsNotNull(profileUseCase, "profileUseCase");
        Intrinsics.checkParameterIsNotNull(phoneEditingUseCase, "phoneEditingUseCase");
        Intrinsics.checkParameterIsNotNull(phoneConfirmationRequiredUseCase, "phoneConfirmationRequiredUseCase");
        Intrinsics.checkParameterIsNotNull(settingsUseCase, "settingsUseCase");
        Intrinsics.checkParameterIsNotNull(uploadPhotoUseCase, "uploadPhotoUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return (BaseNewAdPresenter) (new NewAdPresenterImpl(application, newAdUseCase, specUseCase, profileUseCase, phoneEditingUseCase, phoneConfirmationRequiredUseCase, settingsUseCase, uploadPhotoUseCase, analyticsService));
    }

}
