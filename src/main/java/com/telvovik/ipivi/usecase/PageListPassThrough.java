/*
 * Map step that only checks the page list is not null and then passes it on. BillingInteractor
 * places it before the empty-list fallback.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Stateless and shared through INSTANCE; passes the same list instance through unchanged.
 */
final class PageListPassThrough<T, R> implements Function {

    public static final PageListPassThrough INSTANCE = new PageListPassThrough();

    public final List<PageModel> toPageList(List<PageModel> it) {
        // A null list throws here, and in the terms chain that error is then replaced by the empty
        // list.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }

    @Override
    public Object apply(Object value) {
        return this.toPageList((List<PageModel>) value);
    }
}
