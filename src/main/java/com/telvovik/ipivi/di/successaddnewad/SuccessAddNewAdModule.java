/*
 * Wires the post-submission screen. The first method wraps a page repository in a
 * LegalPagesInteractorImpl, returned as PageListUseCase2. The second builds a
 * SuccessAddNewAdPresenterImpl from any PageListUseCase2, including that one. Each call
 * null-checks its argument and builds a new object.
 */
package com.telvovik.ipivi.di.successaddnewad;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdPresenter;
import com.telvovik.ipivi.ui.success_add_new_ad.SuccessAddNewAdPresenterImpl;
import com.telvovik.ipivi.usecase.LegalPagesInteractorImpl;
import com.telvovik.ipivi.usecase.PageListUseCase2;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessAddNewAdModule {

    public final PageListUseCase2 provideSuccessAddNewAdUseCase(PageRepository pageRepository) {
        Intrinsics.checkParameterIsNotNull(pageRepository, "pageRepository");
        return (PageListUseCase2) (new LegalPagesInteractorImpl(pageRepository));
    }

    /**
     * The presenter's only dependency is the page-list use case.
     */
    public final SuccessAddNewAdPresenter provideSuccessAddNewAdPresenter(PageListUseCase2 successAddNewAdUseCase) {
        Intrinsics.checkParameterIsNotNull(successAddNewAdUseCase, "successAddNewAdUseCase");
        return (SuccessAddNewAdPresenter) (new SuccessAddNewAdPresenterImpl(successAddNewAdUseCase));
    }

}
