/*
 * Builds the search presenter and the three use cases it consumes. Each method constructs a new
 * object from its parameters. provideSearchPresenter needs objects of the types the other three
 * methods return, plus a StartBannerRepository and an AnalyticsService, so those must be built
 * before it.
 */
package com.telvovik.ipivi.di.search2;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.FavoriteSearchRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.search.BaseSearchPresenter;
import com.telvovik.ipivi.ui.search.SearchPresenterImpl;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdsInteractor;
import com.telvovik.ipivi.usecase.AdsInteractor2;
import com.telvovik.ipivi.usecase.AdsInteractorImpl;
import com.telvovik.ipivi.usecase.FavoriteSearchRepositoryImpl;
import com.telvovik.ipivi.usecase.FavoriteSearchUseCase;
import com.telvovik.ipivi.usecase.StartBannerRepository;

public final class SearchModule {

    /**
     * Returns a FavoriteSearchRepositoryImpl around the given repository, typed here as a
     * FavoriteSearchUseCase.
     */
    public final FavoriteSearchUseCase provideFavoritesSearchUseCase(FavoriteSearchRepository favoritesSearchRepository) {
        return new FavoriteSearchRepositoryImpl(favoritesSearchRepository);
    }

    /**
     * AdRepository is also the parameter of provideSearchUseCase, so both use cases receive the
     * same repository if the caller passes one instance to both.
     */
    public final AdDetailsUseCase2 provideBaseFavoriteUseCase(AuthRepository sessionKeeperService,
                                                             CategoryRepository categoryRepository, AdRepository adRepository) {
        return new AdsInteractor(sessionKeeperService, categoryRepository, adRepository);
    }

    public final AdsInteractor2 provideSearchUseCase(AdRepository adRepository) {
        return new AdsInteractorImpl(adRepository);
    }

    /**
     * Arguments go to SearchPresenterImpl in the order they arrive, and each call creates a
     * separate presenter.
     */
    public final BaseSearchPresenter provideSearchPresenter(AdDetailsUseCase2 baseFavoriteUseCase,
                                                            AdsInteractor2 searchUseCase,
                                                            StartBannerRepository bannerUseCase,
                                                            AnalyticsService analyticsService, FavoriteSearchUseCase favoritesSearchUseCase) {
        return new SearchPresenterImpl(baseFavoriteUseCase, searchUseCase, bannerUseCase,
                analyticsService, favoritesSearchUseCase);
    }
}
