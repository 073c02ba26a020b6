/*
 * Supplies the Android Context returned by AppModule.provideContext and throws a
 * NullPointerException rather than handing out null. It needs only the module, and each get() asks
 * the module again.
 */
package com.telvovik.ipivi.di.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    /**
     * Usable without a factory instance when the module is already at hand.
     */
    public static Context provideContext(AppModule module) {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }
}
