package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Turns every throwable into an empty page list, so loading failures look like "no pages"; the
 * error itself is dropped without logging.
 */
final class EmptyPagesOnError implements Function<Throwable, SingleSource<? extends List<? extends PageModel>>> {

    public static final EmptyPagesOnError INSTANCE = new EmptyPagesOnError();

    @Override
    public final Single<List<PageModel>> apply(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return Single.just(CollectionsKt.emptyList());
    }
}
