package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

import h.a.m_2;
import h.a.q;
import h.a.u.h_2;
import j.s.i_2;

/**
 * Stateless and shared through INSTANCE; the Throwable is ignored and the same fallback built from
 * i_2.a() is returned for any error.
 */
final class PageListErrorFallback<T, R> implements h_2<Throwable, q<? extends List<? extends PageModel>>> {

    public static final PageListErrorFallback INSTANCE = new PageListErrorFallback();

    @Override
    public final m_2<List<PageModel>> apply(Throwable it) {
        return m_2.a(i_2.a());
    }
}
