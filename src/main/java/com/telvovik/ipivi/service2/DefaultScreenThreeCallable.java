/*
 * Shared-instance Callable whose call always returns 1 as a boxed Long.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class DefaultScreenThreeCallable<V> implements Callable {
    public static final DefaultScreenThreeCallable INSTANCE = new DefaultScreenThreeCallable();

    public final Long call() {
        return 1L;
    }
}
