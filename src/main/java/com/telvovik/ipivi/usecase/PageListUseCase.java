/*
 * Page navigation contract: the current and next page, the page count and the page settings come
 * as RxJava Singles, while getSelectedPageIndex returns synchronously.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;

import io.reactivex.Single;

public interface PageListUseCase {

    Single<PageModel> getCurrentPage();

    Single<PageModel> getNextPage();

    int getSelectedPageIndex();

    Single<Boolean> hasPages();

    Single<SettingsModel2> getPageSettings();

    Single<Integer> getPageCount();
}
