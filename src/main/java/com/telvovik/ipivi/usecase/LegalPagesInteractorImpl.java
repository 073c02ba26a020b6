/*
 * Loads the terms pages from PageRepository by two fixed URL slugs.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.data.model.PageModel;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class LegalPagesInteractorImpl implements PageListUseCase2 {

    private final PageRepository pageRepository;

    public LegalPagesInteractorImpl(PageRepository pageRepository) {
        this.pageRepository = pageRepository;
    }

    @Override
    public Single<List<PageModel>> getPages() {
        // PageListIdentity passes the list through unchanged, and EmptyPagesOnError replaces any
        // error with an empty list, so callers cannot tell a failure from no pages.
        Single single = pageRepository.getPagesByUrls(CollectionsKt.listOf("terms-of-use", "terms-of-paid-services")).map(PageListIdentity.INSTANCE).onErrorResumeNext(EmptyPagesOnError.INSTANCE);
        return single;
    }
}
