/*
 * Callable that always yields the fixed Long 1, reused through a single static INSTANCE.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class DefaultScreenOneCallable<V> implements Callable {
    public static final DefaultScreenOneCallable INSTANCE = new DefaultScreenOneCallable();

    public final Long call() {
        return 1L;
    }
}
