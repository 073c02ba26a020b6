/*
 * Declares how the favorites feature's objects are built, in three layers. An AdRepository becomes
 * an AdListInteractor2 that serves as the ProfileAdsSource. The auth, category and ad repositories
 * become an AdsInteractor that serves as the AdDetailsUseCase2. Those two use cases together
 * become a FavoriteAdPresenter. Each method constructs a fresh object, and the class holds no
 * state.
 */
package com.telvovik.ipivi.di.favorites;

import com.telvovik.ipivi.adlist.AdListPresenter;
import com.telvovik.ipivi.adlist.FavoriteAdPresenter;
import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdListInteractor2;
import com.telvovik.ipivi.usecase.AdsInteractor;
import com.telvovik.ipivi.usecase.ProfileAdsSource;

public final class FavoritesModule {

    public FavoritesModule() {
    }

    public final ProfileAdsSource provideProfileAdUseCase(AdRepository adRepository) {
        return new AdListInteractor2(adRepository);
    }

    public final AdDetailsUseCase2 provideBaseFavoriteUseCase(AuthRepository sessionKeeperService, CategoryRepository categoryRepository, AdRepository adRepository) {
        return new AdsInteractor(sessionKeeperService, categoryRepository, adRepository);
    }

    public final AdListPresenter provideFavoriteRepository(AdDetailsUseCase2 baseFavoriteUseCase, ProfileAdsSource profileAdUseCase) {
        return new FavoriteAdPresenter(baseFavoriteUseCase, profileAdUseCase);
    }
}
