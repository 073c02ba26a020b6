/*
 * Callable with one static INSTANCE whose call returns the constant Long 1.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class DefaultScreenTwoCallable<V> implements Callable {
    public static final DefaultScreenTwoCallable INSTANCE = new DefaultScreenTwoCallable();

    public final Long call() {
        return 1L;
    }
}
