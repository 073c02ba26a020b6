/*
 * Builds the profile feature in two steps: provideProfileUseCase combines category and user
 * repositories into a UserCategoryInteractor, and provideProfilePresenter pairs a
 * UserCategoryUseCase with analytics in a ProfilePresenterImpl. Both methods throw on a null
 * argument before constructing anything.
 */
package com.telvovik.ipivi.profile.di;

import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.profile.ProfilePresenter;
import com.telvovik.ipivi.ui.profile.ProfilePresenterImpl;
import com.telvovik.ipivi.usecase.UserCategoryInteractor;
import com.telvovik.ipivi.usecase.UserCategoryUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileModule {

    public final UserCategoryUseCase provideProfileUseCase(CategoryRepository categoryRepository, UserRepository profileRepository) {
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        return new UserCategoryInteractor(categoryRepository, profileRepository);
    }

    /**
     * Each call constructs a new presenter; any sharing must come from the caller caching the
     * result.
     */
    public final ProfilePresenter provideProfilePresenter(UserCategoryUseCase profileUseCase, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(profileUseCase, "profileUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new ProfilePresenterImpl(profileUseCase, analyticsService);
    }
}
