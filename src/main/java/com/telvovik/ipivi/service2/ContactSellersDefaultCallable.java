/*
 * Callable that always yields the fixed Long 2, shared through one static INSTANCE.
 */
package com.telvovik.ipivi.service2;

import java.util.concurrent.Callable;

final class ContactSellersDefaultCallable<V> implements Callable {
    public static final ContactSellersDefaultCallable INSTANCE =
            new ContactSellersDefaultCallable();

    public final Long call() {
        return 2L;
    }
}
