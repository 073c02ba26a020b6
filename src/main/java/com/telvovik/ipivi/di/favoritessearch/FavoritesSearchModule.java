/*
 * Builds the favorite-search chain. A FavoriteSearchRepository is wrapped in a new
 * FavoriteSearchRepositoryImpl, which serves as the FavoriteSearchUseCase. That use case plus
 * analytics go into a new FavoritesSearchPresenterImpl. Both methods reject null arguments before
 * constructing anything.
 */
package com.telvovik.ipivi.di.favoritessearch;

import com.telvovik.ipivi.repository.FavoriteSearchRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenter;
import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchPresenterImpl;
import com.telvovik.ipivi.usecase.FavoriteSearchRepositoryImpl;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesSearchModule {

    public final FavoriteSearchUseCase provideFavoritesSearchUseCase(FavoriteSearchRepository favoritesSearchRepository) {
        Intrinsics.checkParameterIsNotNull(favoritesSearchRepository, "favoritesSearchRepository");
        return new FavoriteSearchRepositoryImpl(favoritesSearchRepository);
    }

    public final FavoritesSearchPresenter provideFavoritesSearchPresenter(FavoriteSearchUseCase favoritesSearchUseCase,
                                                                          AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(favoritesSearchUseCase, "favoritesSearchUseCase");
        // Both checks come before construction, so a null analytics service fails here rather than
        // inside the presenter.
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new FavoritesSearchPresenterImpl(favoritesSearchUseCase, analyticsService);
    }

}
