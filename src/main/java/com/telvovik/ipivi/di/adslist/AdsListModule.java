/*
 * Wires the ads list screen. One use case works over categories, ads and banners, and another over
 * the session, categories and ads. A presenter combines both with a start banner source and
 * analytics.
 */
package com.telvovik.ipivi.di.adslist;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.ads.list.AdsListPresenter;
import com.telvovik.ipivi.ui.ads.list.AdsListPresenterImpl;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdListInteractor;
import com.telvovik.ipivi.usecase.AdListUseCase;
import com.telvovik.ipivi.usecase.AdsInteractor;
import com.telvovik.ipivi.usecase.StartBannerRepository;

public final class AdsListModule {

    public final AdListUseCase provideAdsListUseCase(
            CategoryRepository categoryRepository,
            AdRepository adRepository,
            BannerRepository bannerRepository) {

        return new AdListInteractor(categoryRepository, adRepository, bannerRepository);
    }

    public final AdDetailsUseCase2 provideBaseFavoriteUseCase(
            AuthRepository sessionKeeperService,
            CategoryRepository categoryRepository,
            AdRepository adRepository) {

        // The CategoryRepository and AdRepository here are separate parameters from the ones given
        // to provideAdsListUseCase. Whether the two use cases share the same instances depends on
        // how the graph supplies them.
        return new AdsInteractor(sessionKeeperService, categoryRepository, adRepository);
    }

    public final AdsListPresenter provideAdsListPresenter(
            AdDetailsUseCase2 baseFavoriteUseCase,
            AdListUseCase adsListUseCase,
            StartBannerRepository bannerUseCase,
            AnalyticsService analyticsService) {

        // Each call returns a new presenter, with the four collaborators passed in the order the
        // constructor expects.
        return new AdsListPresenterImpl(baseFavoriteUseCase, adsListUseCase, bannerUseCase, analyticsService);
    }
}
