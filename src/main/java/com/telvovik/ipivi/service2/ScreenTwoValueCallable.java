/*
 * Callable that wraps a fixed long and yields it on each call.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class ScreenTwoValueCallable implements Callable {

    ScreenTwoValueCallable(long j) {
        this.value = j;
    }

    public final Long call() {
        return value;
    }

    private final long value;
}
