package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

/**
 * Replaces any page loading failure with an empty page list; the error itself is dropped without
 * logging.
 */
final class EmptyPagesOnError<T, R> implements h.a.u.h_2<Throwable, h.a.q<? extends List<? extends PageModel>>> {

    public static final EmptyPagesOnError INSTANCE = new EmptyPagesOnError<>();

    @Override
    public final h.a.m_2<List<PageModel>> apply(Throwable it) {
        j.w.d.j_2.b(it, "it");
        return h.a.m_2.a(j.s.i_2.a());
    }
}
