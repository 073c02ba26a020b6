package com.telvovik.ipivi.ui.search;

import io.reactivex.functions.Consumer;

// Error handler that deliberately ignores the failure.
final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * A single stateless instance. The raw type lets it serve any subscription.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable e) {
    }
}
