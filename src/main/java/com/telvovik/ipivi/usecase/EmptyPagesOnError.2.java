package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

/**
 * Replaces any page loading failure with an empty page list; the error itself is dropped without
 * logging.
 */
final class EmptyPagesOnError<T, R> implements io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<? extends List<? extends PageModel>>> {

    public static final EmptyPagesOnError INSTANCE = new EmptyPagesOnError<>();

    @Override
    public final io.reactivex.Single<List<PageModel>> apply(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return io.reactivex.Single.a(kotlin.collections.CollectionsKt.a());
    }
}
