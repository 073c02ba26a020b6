package com.telvovik.ipivi.ui.main;

import io.reactivex.functions.Consumer;

/**
 * Error handler that silently drops the error.
 */
final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {

    /**
     * The type parameter is unused, so this one instance serves every caller.
     */
    public static final ErrorIgnoringConsumer<?> INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public final void accept(Throwable t) {}
}
