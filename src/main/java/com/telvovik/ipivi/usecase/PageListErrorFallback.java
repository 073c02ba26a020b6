/*
 * Shared error handler that turns any failure into a successful empty page list, so callers get no
 * pages instead of an error.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class PageListErrorFallback<T, R> implements Function<Throwable, SingleSource<? extends List<? extends PageModel>>> {

    public static final PageListErrorFallback INSTANCE = new PageListErrorFallback();

    @Override
    public final Single<List<PageModel>> apply(Throwable it) {
        return Single.just(CollectionsKt.emptyList());
    }
}
