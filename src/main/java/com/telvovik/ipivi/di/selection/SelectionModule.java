/*
 * Wires the ad push selection screen. An AdRepository backs an AdSelectionInteractor, the
 * AdSelectionGroupUseCase. The same repository type, with an AuthRepository and a
 * CategoryRepository, backs an AdsInteractor, the AdDetailsUseCase2. Both use cases then go into
 * AdPushSelectionPresenterImpl.
 */
package com.telvovik.ipivi.di.selection;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenter;
import com.telvovik.ipivi.ui.ads.selection.AdPushSelectionPresenterImpl;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdSelectionGroupUseCase;
import com.telvovik.ipivi.usecase.AdSelectionInteractor;
import com.telvovik.ipivi.usecase.AdsInteractor;

public final class SelectionModule {

    public final AdSelectionGroupUseCase provideSelectionUseCase(AdRepository adRepository) {
        return new AdSelectionInteractor(adRepository);
    }

    /**
     * Despite the method name, it returns an AdsInteractor, typed as AdDetailsUseCase2; each call
     * builds a new one.
     */
    public final AdDetailsUseCase2 provideFavoriteUseCase(AuthRepository sessionKeeperService, CategoryRepository categoryRepository, AdRepository adRepository) {
        return new AdsInteractor(sessionKeeperService, categoryRepository, adRepository);
    }

    /**
     * Takes both use cases as built by the two methods above and creates a new presenter on each
     * call.
     */
    public final AdPushSelectionPresenter provideSelectionPresenter(AdSelectionGroupUseCase selectionUseCase, AdDetailsUseCase2 favoriteUseCase) {
        return new AdPushSelectionPresenterImpl(selectionUseCase, favoriteUseCase);
    }
}
