/*
 * Supplies page titles by delegating to the page repository.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.PageRepository;

import io.reactivex.Single;

public final class PageTitleUseCaseImpl implements PageTitleUseCase {

    private final PageRepository pageRepository;

    public PageTitleUseCaseImpl(PageRepository pageRepository) {
        this.pageRepository = pageRepository;
    }

    @Override
    public Single<String> getPageTitle(long pageId) {
        // The title is the repository's page text for pageId, passed through unchanged.
        return pageRepository.getPageText(pageId);
    }

}
