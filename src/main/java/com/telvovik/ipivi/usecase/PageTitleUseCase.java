/*
 * Loads the title text of one page by its id.
 */
package com.telvovik.ipivi.usecase;

import io.reactivex.Single;

public interface PageTitleUseCase {

    Single<String> getPageTitle(long pageId);
}
