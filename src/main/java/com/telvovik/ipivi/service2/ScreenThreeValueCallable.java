/*
 * Holds one long from its constructor and returns it as a Long on every call.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class ScreenThreeValueCallable implements Callable {

    ScreenThreeValueCallable(long j) {
        this.value = j;
    }

    public final Long call() {
        return value;
    }

    private final long value;

}
