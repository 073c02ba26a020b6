/*
 * Supplies a RateAppStore by resolving an AppSettingsStorage and passing it to
 * AppModule.provideSettingsRepository, and it turns a null result into a NullPointerException. The
 * storage provider is read on every get() and the store is not kept, so repeated calls return
 * whatever the module builds each time.
 */
package com.telvovik.ipivi.di.providers;

import com.telvovik.ipivi.data.local.database.AppSettingsStorage;
import com.telvovik.ipivi.service2.RateAppStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RateAppStoreFactory implements Factory<RateAppStore> {
    private final AppModule module;

    private final Provider<AppSettingsStorage> appSettingsStorageProvider;

    public RateAppStoreFactory(AppModule module, Provider<AppSettingsStorage> appSettingsStorageProvider) {
        this.module = module;
        this.appSettingsStorageProvider = appSettingsStorageProvider;
    }

    @Override
    public RateAppStore get() {
        return provideRateAppStore(module, appSettingsStorageProvider.get());
    }

    /**
     * The parameter named appSettingsStorageProvider is the resolved storage, not a Provider;
     * get() supplies appSettingsStorageProvider.get().
     */
    public static RateAppStore provideRateAppStore(AppModule module,
            AppSettingsStorage appSettingsStorageProvider) {
        return Preconditions.checkNotNull(module.provideSettingsRepository(appSettingsStorageProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RateAppStoreFactory create(AppModule module,
            Provider<AppSettingsStorage> appSettingsStorageProvider) {
        return new RateAppStoreFactory(module, appSettingsStorageProvider);
    }
}
