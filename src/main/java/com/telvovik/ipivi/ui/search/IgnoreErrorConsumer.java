package com.telvovik.ipivi.ui.search;

import h.a.u.d_2;

// Error handler that deliberately ignores the failure.
final class IgnoreErrorConsumer<T> implements d_2<Throwable> {
    /**
     * A single stateless instance. The raw type lets it serve any subscription.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void a(Throwable e) {
    }
}
