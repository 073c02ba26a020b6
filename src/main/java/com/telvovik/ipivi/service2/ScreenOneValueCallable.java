/*
 * Callable returning the long it was built with, boxed as a Long each time.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class ScreenOneValueCallable implements Callable {
    ScreenOneValueCallable(long j) {
        this.value = j;
    }

    public final Long call() {
        return value;
    }

    private final long value;
}
