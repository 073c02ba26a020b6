/*
 * Builds the search feature in two steps: an AdsInteractorImpl over the ad repository, then a
 * SearchHintsPresenter over that interactor. Each method null-checks its argument and returns a
 * new object per call.
 */
package com.telvovik.ipivi.di.search;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.quicksearch.BaseSearchPresenter;
import com.telvovik.ipivi.quicksearch.SearchHintsPresenter;
import com.telvovik.ipivi.usecase.AdsInteractor2;
import com.telvovik.ipivi.usecase.AdsInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SearchModule {

    public final AdsInteractor2 provideSearchUseCase(AdRepository adsRepository) {
        Intrinsics.checkParameterIsNotNull(adsRepository, "adsRepository");
        return new AdsInteractorImpl(adsRepository);
    }

    public final BaseSearchPresenter provideSearchPresenter(AdsInteractor2 searchUseCase) {
        Intrinsics.checkParameterIsNotNull(searchUseCase, "searchUseCase");
        return new SearchHintsPresenter(searchUseCase);
    }

}
