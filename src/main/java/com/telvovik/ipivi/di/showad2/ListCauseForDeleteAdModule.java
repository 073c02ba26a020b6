/*
 * Builds the chain behind the delete-cause screen: an AdRepository becomes an AdShowInteractor use
 * case, and that use case becomes a DeleteCausePresenterImpl.
 */
package com.telvovik.ipivi.di.showad2;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenter;
import com.telvovik.ipivi.ui.show_ad.delete_cause.DeleteCausePresenterImpl;
import com.telvovik.ipivi.usecase.AdShowInteractor;
import com.telvovik.ipivi.usecase.AdShowUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ListCauseForDeleteAdModule {

    public final AdShowUseCase provideListCauseForDeleteAdUseCase(AdRepository adRepository) {
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        // The use case is typed as AdShowUseCase even though the method name refers to delete
        // causes.
        return new AdShowInteractor(adRepository);
    }

    public final DeleteCausePresenter provideListCauseForDeleteAdPresenter(AdShowUseCase listCauseForDeleteAdUseCase) {
        Intrinsics.checkParameterIsNotNull(listCauseForDeleteAdUseCase, "listCauseForDeleteAdUseCase");
        // Keeps no instance, so each call returns a new presenter.
        return new DeleteCausePresenterImpl(listCauseForDeleteAdUseCase);
    }



}
