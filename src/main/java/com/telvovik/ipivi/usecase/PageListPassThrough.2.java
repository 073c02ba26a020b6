package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

/**
 * Passes the page list through unchanged.
 */
final class PageListPassThrough<T, R> implements io.reactivex.functions.Function {

    public static final PageListPassThrough INSTANCE = new PageListPassThrough<>();

    public final List<PageModel> passThrough(List<PageModel> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        passThrough(list);
        return list;
    }
}
