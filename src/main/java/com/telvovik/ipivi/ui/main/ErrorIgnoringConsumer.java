package com.telvovik.ipivi.ui.main;

import h.a.u.d_2;

/**
 * Error handler that silently drops the error.
 */
final class ErrorIgnoringConsumer<T> implements d_2<Throwable> {

    /**
     * The type parameter is unused, so this one instance serves every caller.
     */
    public static final ErrorIgnoringConsumer<?> INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public final void a(Throwable t) {}
}
