/*
 * Contract for loading a list of pages as one asynchronous result.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

import io.reactivex.Single;

public interface PageListUseCase2 {
    Single<List<PageModel>> getPages();
}
