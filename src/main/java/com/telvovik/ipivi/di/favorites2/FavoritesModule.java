/*
 * Holds the construction recipes for the favorites graph: an AdRepository becomes a
 * FavoriteAdsInteractor, and the three repositories become an AdsInteractor. Those two use cases,
 * plus a banner source and analytics, become a FavoritesPresenter. Each method checks every
 * argument for null first and then builds a new object on every call, so any sharing or caching
 * must happen in the caller. The three factories in this package reach these methods through their
 * static proxy helpers.
 */
package com.telvovik.ipivi.di.favorites2;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.favorites.presenter.BaseFavoritesPresenter;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesPresenter;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdListSource;
import com.telvovik.ipivi.usecase.AdsInteractor;
import com.telvovik.ipivi.usecase.FavoriteAdsInteractor;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesModule {

    public final AdListSource provideFavoritesUseCase(AdRepository adRepository) {
        // Throws before construction if adRepository is null, naming the parameter in the message.
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        return new FavoriteAdsInteractor(adRepository);
    }

    public final AdDetailsUseCase2 provideBaseFavoriteUseCase(
            AuthRepository sessionKeeperService,
            CategoryRepository categoryRepository,
            AdRepository adRepository) {
        // The checks run in parameter order, so the first null argument is the one reported.
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        return new AdsInteractor(sessionKeeperService, categoryRepository, adRepository);
    }

    public final BaseFavoritesPresenter provideFavoritesPresenter(
            AdDetailsUseCase2 baseFavoriteUseCase,
            AdListSource favoritesUseCase,
            StartBannerRepository bannerUseCase,
            AnalyticsService analyticsService
    ) {
        Intrinsics.checkParameterIsNotNull(baseFavoriteUseCase, "baseFavoriteUseCase");
        Intrinsics.checkParameterIsNotNull(favoritesUseCase, "favoritesUseCase");
        Intrinsics.checkParameterIsNotNull(bannerUseCase, "bannerUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        // The four dependencies reach FavoritesPresenter in the same order they arrive here.
        return new FavoritesPresenter(baseFavoriteUseCase, favoritesUseCase, bannerUseCase,
                analyticsService);
    }
}
