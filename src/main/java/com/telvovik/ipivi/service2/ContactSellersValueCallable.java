/*
 * Callable that returns the long captured at construction, boxed as a Long on each call.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class ContactSellersValueCallable implements Callable {

    ContactSellersValueCallable(long j) {
        this.value = j;
    }

    public final Long call() {
        return value;
    }

    private final long value;
}
