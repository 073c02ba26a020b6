package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

import h.a.u.h_2;

/**
 * Stateless and shared through INSTANCE; returns the same list instance unchanged.
 */
final class PageListPassThrough<T, R> implements h_2<T, R> {

    public static final PageListPassThrough INSTANCE = new PageListPassThrough();

    public final List<PageModel> toPageList(List<PageModel> it) {
        return it;
    }

    @Override
    public Object apply(Object value) {
        return this.toPageList((List<PageModel>) value);
    }
}
