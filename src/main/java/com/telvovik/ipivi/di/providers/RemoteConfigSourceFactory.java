/*
 * Supplies a RemoteConfigSource from AppModule.provideRemoteConfigService, which takes no
 * arguments here, and throws a NullPointerException instead of returning null. The factory holds
 * only the module, and every get() calls the module method again.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.service2.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class RemoteConfigSourceFactory implements Factory<RemoteConfigSource> {
    private final AppModule module;

    public RemoteConfigSourceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RemoteConfigSource get() {
        return provideRemoteConfigSource(module);
    }

    /**
     * Static, so the module alone is enough to obtain a RemoteConfigSource without an instance of
     * this factory.
     */
    public static RemoteConfigSource provideRemoteConfigSource(AppModule module) {
        return Preconditions.checkNotNull(module.provideRemoteConfigService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RemoteConfigSourceFactory create(AppModule module) {
        return new RemoteConfigSourceFactory(module);
    }
}
